/*
 * Suspending wrapper that gets a chapter's body text by passing every argument unchanged to
 * WebBook.getContent and returning its string.
 */
package io.legado.app.model.webBook

import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.data.entities.BookSource

suspend fun getContentCoroutine(
    bookSource: BookSource,
    book: Book,
    bookChapter: BookChapter,
    nextChapterUrl: String?,
    needSave: Boolean
): String {
    return WebBook.getContent(bookSource, book, bookChapter, nextChapterUrl, needSave)
}
