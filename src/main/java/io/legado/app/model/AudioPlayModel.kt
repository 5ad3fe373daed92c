package io.legado.app.model

import android.app.Activity
import android.content.Context
import android.content.Intent
import io.legado.app.App
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.service.AudioPlayService
import kotlinx.coroutines.MainScope

/**
 * The audio book being played and its chapters; commands go to [AudioPlayService], which posts
 * the playback events (audioState: 1 playing, 3 paused, 0 stopped).
 */
object AudioPlayModel {

    interface AudioPlayCallback {
        fun onLoadingChanged(isLoading: Boolean)
    }

    val context: Context get() = App.instance
    /**
     * Never cancelled; the service uses it to write the playing place to the database.
     */
    val scope = MainScope()
    var activity: Activity? = null
    var callback: AudioPlayCallback? = null

    var book: Book? = null
    var chapters: List<BookChapter> = emptyList()
    var status = 0
    var durChapterIndex = 0
    var durChapterPos = 0
    val chapterSize get() = chapters.size
    val chapter get() = chapters.getOrNull(durChapterIndex)

    /** Speed and sleep time (seconds, 0 = off) last chosen. */
    var playSpeed = 1f
    var timerSeconds = 0

    /** Takes the book and its chapters, at the book's saved chapter and position. */
    fun upData(book: Book, chapters: List<BookChapter>) {
        this.book = book
        this.chapters = chapters
        // Clamped into the list: with 5 chapters a saved index 9 gives 4. With no chapters it is 0
        // and chapter is null.
        durChapterIndex = book.durChapterIndex.coerceIn(0, (chapters.size - 1).coerceAtLeast(0))
        // The position is not checked against the chapter's length.
        durChapterPos = book.durChapterPos
    }

    fun play() = command("play")

    fun pause() = command("pause")

    fun resume() = command("resume")

    fun stop() = command("stop")

    fun next() = skipTo(durChapterIndex + 1)

    fun prev() = skipTo(durChapterIndex - 1)

    /** Plays chapter [index] from its start; false when there is no such chapter. */
    fun skipTo(index: Int): Boolean {
        // next past the last chapter, or prev before the first, returns false and plays nothing.
        if (index !in chapters.indices) return false
        durChapterIndex = index
        durChapterPos = 0
        // The book's saved place moves too, so the new chapter starts at 0 when reopened.
        book?.let {
            it.durChapterIndex = index
            it.durChapterPos = 0
            it.durChapterTitle = chapters[index].title
        }
        play()
        return true
    }

    fun setProgress(position: Int) = command("adjustProgress") { putExtra("position", position) }

    fun setSpeed(speed: Float) = command("adjustSpeed") { putExtra("speed", speed) }

    fun setTimer(seconds: Int) = command("setTimer") { putExtra("seconds", seconds) }

    /**
     * Each command starts the service if it isn't running. The service reads the chapter and place
     * from this object.
     */
    private fun command(action: String, extras: Intent.() -> Unit = {}) {
        context.startService(Intent(context, AudioPlayService::class.java).setAction(action).apply(extras))
    }
}
