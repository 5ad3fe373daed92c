/*
 * Records an audiobook's current chapter, and optionally its position, then opens the audio player
 * for it. playChapter changes the given Book, saves it to the database on the IO dispatcher and
 * only then calls startPlayer, which passes just the book's URL and shelf flag to the player.
 */
package io.legado.app.model

import android.content.Context
import android.content.Intent
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.ui.book.audio.NewAudioPlayActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AudioPlayHelper {

    /**
     * Saves chapter [index] (at [position] when [resetPos]) as the book's place and opens the
     * player, which plays from there.
     */
    suspend fun playChapter(context: Context, book: Book, index: Int, position: Int, resetPos: Boolean) {
        book.durChapterIndex = index
        // When resetPos is false, position is ignored and the book keeps its stored durChapterPos.
        if (resetPos) {
            book.durChapterPos = position
        }
        // withContext suspends until the insert returns, so the save is complete before the player
        // starts.
        withContext(Dispatchers.IO) { appDb.bookDao.insert(book) }
        startPlayer(context, book)
    }

    fun startPlayer(context: Context, book: Book) {
        context.startActivity(
            Intent(context, NewAudioPlayActivity::class.java)
                .putExtra("bookUrl", book.bookUrl)
                .putExtra("inBookshelf", book.inBookshelf)
        )
    }
}
