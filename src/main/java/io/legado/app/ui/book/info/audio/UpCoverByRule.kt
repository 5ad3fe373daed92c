/*
 * Searches for a cover only when the book has neither a cover URL nor a custom one. A hit is
 * stored as the custom cover and reposted to observers. The book is saved only while the view
 * model reports it is loading.
 */
package io.legado.app.ui.book.info.audio

import io.legado.app.data.entities.Book
import io.legado.app.model.BookCover

class UpCoverByRule(private val book: Book, private val viewModel: AudioBookInfoViewModel) {
    suspend operator fun invoke() {
        if (!book.coverUrl.isNullOrBlank() || !book.customCoverUrl.isNullOrBlank()) {
            return
        }
        BookCover.searchCover(book)?.let {
            book.customCoverUrl = it
            viewModel.book.postValue(book)
            if (viewModel.isLoading) {
                viewModel.saveBook(book, null)
            }
        }
    }
}
