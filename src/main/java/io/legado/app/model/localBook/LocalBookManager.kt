package io.legado.app.model.localBook

import android.net.Uri
import io.legado.app.data.entities.Book
import splitties.init.appCtx
import java.io.File

/** The files of books imported from the phone (their bookUrl is the file's uri). */
object LocalBookManager {

    /** Takes a local book's file away too when [deleteOriginal] is set; otherwise the file stays. */
    fun deleteBook(book: Book, deleteOriginal: Boolean) {
        if (!deleteOriginal) return
        val uri = Uri.parse(book.bookUrl)
        if (uri.scheme == "content") {
            appCtx.contentResolver.delete(uri, null, null)
        } else {
            File(uri.path ?: book.bookUrl).delete()
        }
    }
}
