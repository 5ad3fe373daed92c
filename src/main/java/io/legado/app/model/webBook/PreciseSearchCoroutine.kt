/*
 * Tries each book source in list order with a precise name-and-author search and returns the first
 * book found, paired with its source, or throws when none match.
 */
package io.legado.app.model.webBook

import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookSource
import io.legado.app.exception.NoStackTraceException
import kotlinx.coroutines.CoroutineScope

suspend fun preciseSearchCoroutine(
    bookSources: List<BookSource>,
    scope: CoroutineScope,
    name: String,
    author: String
): Pair<Book, BookSource> {
    bookSources.forEach { bookSource ->
        val book = WebBook.preciseSearch(scope, bookSource, name, author).getOrNull()
        if (book != null) {
            return Pair(book, bookSource)
        }
    }
    // Also reached straight away when the source list is empty.
    throw NoStackTraceException("没有搜索到<$name>$author")
}
