package io.legado.app.ui.book.info

import android.app.Application
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import io.legado.app.base.BaseViewModel
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.SearchBook
import io.legado.app.exception.NoStackTraceException
import io.legado.app.help.book.BookHelp
import io.legado.app.model.localBook.LocalBookManager
import io.legado.app.model.webBook.WebBook
import io.legado.app.ui.main.ApiHostResolver
import io.legado.app.utils.toastOnUi

/**
 * The book of the detail screen: found by the intent's name and author (or bookUrl) in the
 * database or among the listed books, then read from its source with its chapters, the author's
 * other books and books of the same category (a local book's chapters from its file). The book is
 * kept in the database (off the history until it is read) so that the reader and the TOC find it.
 */
class NewBookInfoViewModel(application: Application) : BaseViewModel(application) {

    val bookData = MutableLiveData<Book>()
    val chapterListData = MutableLiveData<List<BookChapter>>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<Boolean>()
    val selectDirFolder = MutableLiveData<String>()
    val authorBookList = MutableLiveData<List<SearchBook>>()
    val categoryBookList = MutableLiveData<List<SearchBook>>()
    val copyrightList = MutableLiveData<List<String>>()
    var bookSource: BookSource? = null
    var inBookshelf = false
    val bookSaved get() = inBookshelf
    var isYellowBook = false

    /** Files a web-file book offers for download; none of the sources lists any. */
    val webFileData = arrayListOf<WebFile>()

    data class WebFile(val url: String, val name: String) {
        override fun toString() = name
    }

    fun initBook(intent: Intent) {
        val name = intent.getStringExtra("name").orEmpty()
        val author = intent.getStringExtra("author").orEmpty()
        val bookUrl = intent.getStringExtra("bookUrl").orEmpty()
        execute {
            appDb.bookDao.getBook(name, author)
                ?: appDb.searchBookDao.getSearchBook(bookUrl)?.toBook()?.apply { inHistoryRecord = false }
                ?: Book(bookUrl = bookUrl, name = name, author = author, inHistoryRecord = false)
        }.onSuccess { loadBook(it) }
    }

    /** Reads the saved book again (after reading it). */
    fun refreshBook() {
        val bookUrl = bookData.value?.bookUrl ?: return
        execute { appDb.bookDao.getBook(bookUrl) }.onSuccess { book -> book?.let { bookData.value = it } }
    }

    /** Shows the book as edited. */
    fun upEditBook() = refreshBook()

    fun getBook(toastNull: Boolean): Book? = bookData.value.also {
        if (it == null && toastNull) context.toastOnUi("book is null")
    }

    private fun loadBook(book: Book) {
        loadingLiveData.value = true
        execute {
            inBookshelf = book.inBookshelf
            // A local book has no source: its chapters come from its file.
            val chapters = if (BookHelp.isLocal(book)) LocalBookManager.getChapterList(book) else {
                val source = appDb.bookSourceDao.getBookSource(book.origin)
                    ?: ApiHostResolver.getBookSource(book.bookUrl)
                    ?: throw NoStackTraceException("书源不存在: ${book.bookUrl}")
                bookSource = source
                WebBook.getBookInfoAwait(source, book, false)
                WebBook.getChapterListAwait(source, book)
            }
            book.totalChapterNum = chapters.size
            book.save()
            appDb.bookChapterDao.insert(*chapters.toTypedArray())
            bookData.postValue(book)
            chapterListData.postValue(chapters)
            loadingLiveData.postValue(false)
            if (BookHelp.isLocal(book)) return@execute
            // Another source's copy of the shown book (same name and author) is the same book.
            authorBookList.postValue(AuthorOtherBookSearchActivity.authorBooks(book.realAuthor)
                .filter { it.name != book.name || it.author != book.author })
            categoryBookList.postValue(AuthorOtherBookSearchActivity.kindBooks(book.category ?: return@execute)
                .filter { it.name != book.name || it.author != book.author })
        }.onError {
            loadingLiveData.postValue(false)
            errorLiveData.postValue(true)
        }
    }

    /** Adds the book to the shelf, or takes it off; then [onFinish]. */
    fun updateBookshelf(book: Book, onFinish: () -> Unit) {
        execute {
            if (inBookshelf) book.deleteFromShelf() else book.addToBookShelf()
            inBookshelf = book.inBookshelf
        }.onSuccess { onFinish() }
    }

    /** Makes the chosen file the book's text (a web-file book) and hands the book on. */
    fun importOrDownloadWebFile(webFile: WebFile, onFinish: (Book) -> Unit) {
        val book = bookData.value ?: return
        execute {
            book.type = book.type or 512
            book.tocUrl = webFile.url
            book.save()
            book
        }.onSuccess { onFinish(it) }
    }
}
