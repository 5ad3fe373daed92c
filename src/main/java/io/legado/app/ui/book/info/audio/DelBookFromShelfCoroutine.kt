/*
 * Clears isInit and removes the current book. Local books are deleted and handed to
 * LocalBookManager with deleteOriginal; other books only leave the shelf.
 */
package io.legado.app.ui.book.info.audio

import io.legado.app.help.book.BookHelp
import io.legado.app.model.localBook.LocalBookManager

fun AudioBookInfoViewModel.delBookFromShelfCoroutine(
    deleteOriginal: Boolean
) {
    val book = book.value ?: return
    isInit = false
    if (BookHelp.isLocalBook(book)) {
        book.delete()
        LocalBookManager.deleteBook(book, deleteOriginal)
    } else {
        book.deleteFromShelf()
    }
}
