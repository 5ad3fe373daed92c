package io.legado.app.help.book

import io.legado.app.data.entities.Book

/** Book kinds, as flags in Book.type: 8 text, 32 audio, 64 image, 256 local, 512 web file. */
object BookHelp {

    private const val AUDIO = 32
    private const val LOCAL = 256
    private const val WEB_FILE = 512

    /**
     * and binds tighter than >, so this is (type and 32) > 0; e.g. type 40 (8+32) counts as audio.
     */
    fun isAudio(book: Book) = book.type and AUDIO > 0

    fun isAudioBook(book: Book) = isAudio(book)

    fun isLocal(book: Book) = book.type and LOCAL > 0

    fun isLocalBook(book: Book) = isLocal(book)

    fun isWebFile(book: Book) = book.type and WEB_FILE > 0

    /** The same book: same name and author, or the same url. */
    fun isSameBook(book1: Book, book2: Book) =
        book1.name == book2.name && book1.author == book2.author || book1.bookUrl == book2.bookUrl
}

val Book.isAudio: Boolean
    get() = BookHelp.isAudio(this)
