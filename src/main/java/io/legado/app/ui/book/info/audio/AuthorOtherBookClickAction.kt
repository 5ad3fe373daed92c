/*
 * Handles a tap on another book by the same author: it logs an analytics event, then opens the
 * audio book info screen for that search result using its name, author and book URL.
 */
package io.legado.app.ui.book.info.audio

import io.legado.app.data.entities.SearchBook
import io.legado.app.utils.Analytics

class AuthorOtherBookClickAction(private val holder: SimilarFragment.AuthorOtherBookAdapter.AuthorOtherBookViewHolder, private val item: SearchBook) : () -> Unit {
    override fun invoke() {
        Analytics.sendEventWithValue(
            "AudioBookInfo",
            "action",
            "AuthorOtherItemClick"
        )
        AudioBookInfoActivity.start(
            holder.itemView.context,
            item.name,
            item.author,
            item.bookUrl
        )
    }
}
