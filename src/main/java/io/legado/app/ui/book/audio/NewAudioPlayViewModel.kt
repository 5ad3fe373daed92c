package io.legado.app.ui.book.audio

import android.app.Application
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import io.legado.app.base.BaseViewModel
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.model.AudioPlayModel

class NewAudioPlayViewModel(application: Application) : BaseViewModel(application) {
    val bookData = MutableLiveData<Book>()
    val chapterData = MutableLiveData<List<BookChapter>>()
    val chapterSizeData = MutableLiveData<Int>()
    val nameData = MutableLiveData<String>()

    /**
     * Loads the book of the intent's bookUrl and its chapters from the database and plays it at
     * its saved chapter, unless that chapter is already playing or paused.
     */
    fun initData(intent: Intent) = execute {
        // A missing bookUrl or an unknown book yields null. Nothing is posted, and the player is
        // left alone.
        val bookUrl = intent.getStringExtra("bookUrl") ?: return@execute null
        val book = appDb.bookDao.getBook(bookUrl) ?: return@execute null
        val chapters = appDb.bookChapterDao.getChapterList(bookUrl)
        // The values are posted from the background before onSuccess runs.
        bookData.postValue(book)
        chapterData.postValue(chapters)
        chapterSizeData.postValue(chapters.size)
        nameData.postValue(book.name)
        book to chapters
    }.onSuccess { loaded ->
        val (book, chapters) = loaded ?: return@onSuccess
        // With the same book, same chapter and status 1 or 3, the player is not touched, so
        // reopening the screen does not restart it.
        if (AudioPlayModel.book?.bookUrl != book.bookUrl || AudioPlayModel.status !in arrayOf(1, 3)
            || AudioPlayModel.durChapterIndex != book.durChapterIndex
        ) {
            AudioPlayModel.upData(book, chapters)
            AudioPlayModel.play()
        }
    }

    fun addToBookshelf(success: () -> Unit) = execute {
        // With no current book nothing is added, yet success still runs.
        AudioPlayModel.book?.addToBookShelf()
    }.onSuccess { success() }

    /** The book was not on the shelf: its record and chapters go. */
    fun removeFromBookshelf(success: () -> Unit) = execute {
        AudioPlayModel.book?.delete()
    }.onSuccess { success() }
}
