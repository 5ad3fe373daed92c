package io.legado.app.ui.book.info.audio

import android.app.Application
import androidx.lifecycle.MutableLiveData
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
import utils.toastOnUi

class AudioBookInfoViewModel(application: Application) : BaseViewModel(application) {
    var isInit = false
    var isLoading = false
    var bookSource: BookSource? = null
    private val repository = XimalayaApi.createApi()
    private val TAG = "NewBookInfoViewModel"
    val book: MutableLiveData<Book> = MutableLiveData()
    val searchBooks = MutableLiveData<List<SearchBook>>()
    val chapters = MutableLiveData<List<BookChapter>>()
    val isSaving = MutableLiveData<Boolean>()
    val isSearching = MutableLiveData<Boolean>()
    val searchResults = MutableLiveData<List<SearchBook>>()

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
