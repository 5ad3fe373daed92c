package io.legado.app.model

import io.legado.app.data.appDb
import io.legado.app.data.entities.Book

/** Covers for books that have none. */
object BookCover {

    /** The cover of a listed book of the same name and author, if one has a cover. */
    fun searchCover(book: Book): String? =
        appDb.searchBookDao.getFirstByNameAuthor(book.name, book.author)?.coverUrl?.takeIf { it.isNotBlank() }
}
