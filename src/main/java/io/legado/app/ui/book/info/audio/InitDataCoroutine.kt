/*
 * Resolves the book for the info screen from intent extras and passes it to upBook. It tries the
 * shelf by name and author, then a search result by URL, then the first search result by name and
 * author.
 */
package io.legado.app.ui.book.info.audio

import android.content.Intent
import io.legado.app.data.appDb
import io.legado.app.exception.NoStackTraceException

fun AudioBookInfoViewModel.initDataCoroutine(
    intent: Intent
) {
    val name = intent.getStringExtra("name") ?: ""
    val author = intent.getStringExtra("author") ?: ""
    val bookUrl = intent.getStringExtra("bookUrl") ?: ""
    val book = appDb.bookDao.getBook(name, author)
    if (book != null) {
        isInit = book.inBookshelf
        isLoading = true
        upBook(book)
        return
    }
    if (bookUrl.isNotBlank()) {
        // The listed album of that URL (stored when the list was shown).
        appDb.searchBookDao.getSearchBook(bookUrl)?.toBook()?.let {
            upBook(it)
            return
        }
    }
    appDb.searchBookDao.getFirstByNameAuthor(name, author)?.toBook()?.let {
        upBook(it)
        return
    }
    // If no lookup matches, this raises an error instead of returning.
    throw NoStackTraceException("未找到书籍")
}
