/*
 * Looks up a stored book by the intent's name and author extras and passes it to the view model. A
 * missing extra becomes an empty string, and if no stored book matches, nothing happens.
 */
package io.legado.app.ui.book.info.audio

import android.content.Intent
import io.legado.app.data.appDb

class UpBookByIntent(private val intent: Intent, private val viewModel: AudioBookInfoViewModel) {
    operator fun invoke() {
        val name = intent.getStringExtra("name").orEmpty();
        val author = intent.getStringExtra("author").orEmpty();
        appDb.bookDao.getBook(name, author)?.let { book ->
            viewModel.upBook(book)
        }
    }
}
