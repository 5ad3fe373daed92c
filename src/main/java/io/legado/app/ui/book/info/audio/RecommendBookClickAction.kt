/*
 * Starts AudioBookInfoActivity for a recommended book, using the clicked row's context and the
 * book's name, author and URL. ItemClickHandler kind 0 passes it to openSearchBook.
 */
package io.legado.app.ui.book.info.audio

import io.legado.app.data.entities.SearchBook

/** 推荐列表中书籍点击 */
class RecommendBookClickAction(
    private val holder: SimilarFragment.RecoBookAdapter.RecoBookViewHolder,
    private val item: SearchBook
) : () -> Unit {
    override fun invoke() {
        AudioBookInfoActivity.start(
            holder.itemView.context,
            item.name,
            item.author,
            item.bookUrl
        )
    }
}
