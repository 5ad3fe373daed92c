/*
 * Loads an audio book's details into AudioBookInfoViewModel. A local book is saved straight away.
 * A remote book is fetched from the model's bookSource and the result is posted to the model's
 * LiveData. loadChapters also fetches the chapter list, and falls back to loadBookInfoCoroutine
 * when no source is set.
 */
package io.legado.app.ui.book.info.audio

import io.legado.app.constant.AppLog
import io.legado.app.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.help.book.BookHelp
import io.legado.app.help.book.BookHelper
import io.legado.app.model.webBook.WebBook
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import io.legado.app.utils.longToastOnUi

/**
 * Returns Unit when nothing is started, otherwise the object chained from getBookInfo. The
 * receiver scope runs the fetch, while coroutineScope is only handed to saveBookIn.
 */
internal fun CoroutineScope.loadBookInfoCoroutine(
    model: AudioBookInfoViewModel,
    book: Book,
    coroutineScope: CoroutineScope,
    canReName: Boolean
): Any {
    if (BookHelp.isLocal(book)) {
        model.saveBookIn(book, coroutineScope)
        return Unit
    } else {
        val source = model.bookSource
        if (source != null) {
            // The copy keeps the name from before the fetch so it can be compared with book's name
            // after the fetch.
            val localBook = book.copy()
            return WebBook.getBookInfo(this, book, source, canReName = canReName)
                .onSuccess(Dispatchers.IO) {
                    model.book.postValue(it)
                    if (model.isLoading) {
                        appDb.bookDao.update(it)
                        if (localBook.name != book.name) {
                            BookHelper.replaceBookName(localBook, book)
                        }
                    }
                    model.saveBookIn(it, coroutineScope)
                }
                .onError {
                    AppLog.put("获取书籍信息失败\n${it.localizedMessage}", it)
                    model.context.longToastOnUi(R.string.error_get_book_info)
                    // Setting isSaved to true on failure still signals the save step as finished.
                    model.isSaved.postValue(true)
                }
        } else {
            // With no source, an empty chapter list is posted so observers do not wait for
            // chapters.
            model.chapters.postValue(emptyList())
            model.context.longToastOnUi(R.string.error_no_source)
            model.isSaved.postValue(true)
            return Unit
        }
    }
}

/**
 * Reads the book's info and chapters from its source and shows them (the book then has a tocUrl);
 * a book on the shelf keeps them in the database. Without a source, [loadBookInfoCoroutine] says so.
 */
internal suspend fun loadChapters(
    book: Book,
    model: AudioBookInfoViewModel,
    scope: CoroutineScope,
    canReName: Boolean
) {
    // With no source, loading is delegated, and that call saves a local book or reports the
    // missing source.
    val source = model.bookSource ?: run {
        scope.loadBookInfoCoroutine(model, book, scope, canReName)
        return
    }
    WebBook.getBookInfoAwait(source, book, canReName)
    val chapters = WebBook.getChapterListAwait(source, book)
    // Checked after both awaits, so a cancelled scope neither writes to the database nor posts
    // results.
    scope.ensureActive()
    book.totalChapterNum = chapters.size
    // Only when isInit is set are the book (e.g. totalChapterNum 12 for 12 chapters) and its
    // chapters stored; otherwise they are just posted.
    if (model.isInit) {
        appDb.bookDao.update(book)
        appDb.bookChapterDao.insert(*chapters.toTypedArray())
    }
    model.book.postValue(book)
    model.chapters.postValue(chapters)
}
