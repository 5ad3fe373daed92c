package io.legado.app.ui.book.info.audio

import android.app.Application
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import io.legado.app.base.BaseViewModel
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.SearchBook
import io.legado.app.help.book.BookHelp
import io.legado.app.model.AppConfigHolder
import kotlinx.coroutines.CoroutineScope
import app.remote.api.XimalayaApi
import io.legado.app.utils.toastOnUi

class AudioBookInfoViewModel(application: Application) : BaseViewModel(application) {
    var isInit = false
    var isLoading = false
    var bookSource: BookSource? = null
    internal val repository = XimalayaApi.createApi()
    private val TAG = "NewBookInfoViewModel"
    val book: MutableLiveData<Book> = MutableLiveData()
    val searchBooks = MutableLiveData<List<SearchBook>>()
    val chapters = MutableLiveData<List<BookChapter>>()
    val isSaving = MutableLiveData<Boolean>()
    val isSearching = MutableLiveData<Boolean>()
    val searchResults = MutableLiveData<List<SearchBook>>()

    /** Whether the book is on the shelf ([isInit]), posted each time that changes. */
    val shelfData = MutableLiveData<Boolean>()
    val tagsData = book.map { it.kindList }
    /** The chapter listened to last, shown on the play button. */
    val lastChapterData = book.map { it.durChapterTitle.orEmpty() }
    /** True when the book can't be found or read: the screen says so and closes. */
    val errorLiveData = MutableLiveData<Boolean>()

    fun initData(intent: Intent) {
        execute {
            initDataCoroutine(intent)
            shelfData.postValue(isInit)
        }.onError {
            errorLiveData.postValue(true)
        }
    }

    /** Reads the book of the intent again from the database (after playing it). */
    fun refreshBook(intent: Intent) {
        execute { UpBookByIntent(intent, this@AudioBookInfoViewModel)() }
    }

    /** Shows [book]: its similar albums, and its chapters from the database or from its source. */
    fun upBook(book: Book) {
        UpBookAsync(this, book)()
    }

    /** Puts the book (with its chapters) on the shelf, then [success]. */
    fun saveBook(book: Book, success: (() -> Unit)?) {
        execute {
            addToBookshelfCoroutine()
        }.onSuccess {
            shelfData.postValue(isInit)
            addToBookshelfSuccessCoroutine(success)
        }
    }

    /** Takes the book off the shelf (local books: deletes it), then [success]. */
    fun delBook(deleteOriginal: Boolean, success: (() -> Unit)?) {
        execute {
            delBookFromShelfCoroutine(deleteOriginal)
        }.onSuccess {
            shelfData.postValue(isInit)
            delBookFromShelfSuccessCoroutine(success)
        }
    }

    /**
     * With canReturnBlank true, a missing book also shows a toast. Null is returned either way.
     */
    fun getBook(canReturnBlank: Boolean): Book? {
        val book = this.book.value
        if (canReturnBlank && book == null) {
            context.toastOnUi("book is null")
        }
        return book
    }

    val isSaved = MutableLiveData<Boolean>()

    fun saveBookIn(book: Book, scope: CoroutineScope) {
        execute(scope = scope) {
            saveBookInAction(book)
        }.onError {
            saveBookInError(it)
        }
    }

    private fun saveBookInAction(book: Book) {
        // An order of 0 means none has been assigned. Taking one less than the current minimum
        // puts the book before every stored one; for example, a minimum of 3 gives 2.
        if (book.order == 0) {
            book.order = appDb.bookDao.minOrder - 1
        }
        appDb.bookDao.insert(book)
        // If the saved book is the one currently held, the holder is pointed at this saved
        // instance, so later reads see the updated fields.
        AppConfigHolder.curBook?.let {
            if (BookHelp.isSameBook(it, book)) {
                AppConfigHolder.curBook = book
            }
        }
    }

    private fun saveBookInError(error: Throwable) {
    }

    fun saveBookWithCallback(book: Book?, success: (() -> Unit)?) {
        // A null book returns at once: nothing is saved and success is not called.
        book ?: return
        execute {
            if (book.order == 0) {
                book.order = appDb.bookDao.minOrder - 1
            }
            book.save()
            AppConfigHolder.curBook?.let {
                if (BookHelp.isSameBook(it, book)) {
                    AppConfigHolder.curBook = book
                }
            }
        }.onSuccess {
            success?.invoke()
        }
    }


    fun saveSearchBook(book: SearchBook, success: (() -> Unit)?) {
        execute {
            appDb.searchBookDao.insert(book)
        }.onSuccess {
            success?.invoke()
        }
    }

    fun saveBook(book: Book) {
        execute {
            // Unlike the two save methods above, this one keeps the book's existing order, even
            // when it is 0.
            appDb.bookDao.insert(book)
            AppConfigHolder.curBook?.let {
                if (BookHelp.isSameBook(it, book)) {
                    AppConfigHolder.curBook = book
                }
            }
        }
    }

}
