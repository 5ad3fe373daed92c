/*
 * Saves the current book and its loaded chapters to the database, then sets isInit.
 */
package io.legado.app.ui.book.info.audio

import io.legado.app.data.appDb

fun AudioBookInfoViewModel.addToBookshelfCoroutine() {
    book.value?.let { book ->
        if (book.order == 0) {
            // Order 0 becomes one below the stored minimum; a minimum of -3 gives -4.
            book.order = appDb.bookDao.minOrder - 1
        }
        book.addToBookShelf()
    }
    chapters.value?.let {
        appDb.bookChapterDao.insert(*it.toTypedArray())
    }
    isInit = true
}
