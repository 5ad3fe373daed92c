package io.legado.app.ui.book.info.audio

import applog.AppLog
import io.legado.app.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.help.book.BookHelp
import io.legado.app.help.book.BookHelper
import io.legado.app.model.webBook.WebBook
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import toast.longToast

/**
 * Returns Unit for a local book or when no source is set; otherwise returns the result of the
 * getBookInfo chain.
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
            // Snapshot taken before the fetch, so its name can be compared with book's name
            // afterwards to decide on a rename.
            val localBook = book.copy()
            return WebBook.getBookInfo(this, book, source, canReName = canReName)
                .onSuccess(Dispatchers.IO) {
                    model.book.postValue(it)
                    // The database update and rename run only while isLoading is set; saveBookIn
                    // runs either way.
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
                    model.context.longToast(R.string.error_get_book_info)
                    model.isSaved.postValue(true)
                }
        } else {
            model.chapters.postValue(emptyList())
            model.context.longToast(R.string.error_no_source)
            model.isSaved.postValue(true)
            return Unit
        }
    }
}
