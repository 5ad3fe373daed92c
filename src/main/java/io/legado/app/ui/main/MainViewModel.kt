/*
 * Refreshes the stored chapter lists of the given books in the background. For each book, the
 * source is looked up by origin and the chapters are fetched. The chapter rows and the book's
 * count and latest title are then replaced, and an event names the book.
 */
package io.legado.app.ui.main

import android.app.Application
import io.legado.app.base.BaseViewModel
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.model.webBook.WebBook
import io.legado.app.utils.postEvent

/** State shared by the main tabs. */
class MainViewModel(application: Application) : BaseViewModel(application) {

    /** Reloads each book's chapters from its source and posts "upBookToc" with its url. */
    fun upToc(books: List<Book>) {
        execute {
            books.forEach { book ->
                val source = appDb.bookSourceDao.getBookSource(book.origin) ?: return@forEach
                val chapters = WebBook.getChapterListAwait(source, book)
                // An empty result skips the book, so its stored chapters are never deleted without
                // new ones to replace them.
                if (chapters.isEmpty()) return@forEach
                // Old rows go first, so the insert replaces the list instead of merging with it.
                appDb.bookChapterDao.delete(book.bookUrl)
                appDb.bookChapterDao.insert(*chapters.toTypedArray())
                book.totalChapterNum = chapters.size
                book.latestChapterTitle = chapters.last().title
                appDb.bookDao.update(book)
                postEvent("upBookToc", book.bookUrl)
            }
        }
    }
}
