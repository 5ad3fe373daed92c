package io.legado.app.help.book

import io.legado.app.data.appDb
import io.legado.app.data.entities.Book

object BookHelper {

    /** The source renamed the book: its reading time moves to the new name. */
    fun replaceBookName(oldBook: Book, newBook: Book) {
        // Only the names are passed; author and url play no part.
        appDb.readRecordDao.rename(oldBook.name, newBook.name)
    }
}
