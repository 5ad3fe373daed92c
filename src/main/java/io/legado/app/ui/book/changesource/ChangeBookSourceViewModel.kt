package io.legado.app.ui.book.changesource

import android.app.Application
import androidx.lifecycle.MutableLiveData
import io.legado.app.base.BaseViewModel
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.SearchBook
import io.legado.app.model.webBook.WebBook
import io.legado.app.help.coroutine.Coroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Change source: searches every enabled source for the book's name and keeps the results of the
 * same name and author (table searchBooks), listed by their source's order.
 */
class ChangeBookSourceViewModel(application: Application) : BaseViewModel(application) {

    fun interface Callback {
        fun onFinish()
    }

    var callback: Callback? = null
    val searchStateData = MutableLiveData(false)
    var name: String = ""
    var author: String = ""
    private var searchJob: Coroutine<*>? = null

    val searchDataFlow: Flow<List<SearchBook>>
        get() = appDb.searchBookDao.flowChangeSource(name, author).map { list ->
            list.sortedWith(ChangeSourceComparator({ a, b -> (a as SearchBook).originOrder - (b as SearchBook).originOrder }, 0))
        }

    fun startSearch() {
        searchJob?.cancel()
        searchStateData.postValue(true)
        searchJob = execute {
            appDb.bookSourceDao.all.filter { it.enabled && !it.searchUrl.isNullOrEmpty() }.forEach { source ->
                runCatching { WebBook.searchBookAwait(source, name) }.getOrNull()
                    ?.filter { it.name == name && it.author == author }
                    ?.forEach {
                        it.originOrder = source.customOrder
                        appDb.searchBookDao.insert(it)
                    }
            }
        }.onFinally { searchStateData.postValue(false) }
    }

    fun stopSearch() {
        searchJob?.cancel()
        searchStateData.postValue(false)
    }

    fun topSource(searchBook: SearchBook) = execute { topSourceAction(searchBook) }

    fun bottomSource(searchBook: SearchBook) = execute {
        appDb.bookSourceDao.getBookSource(searchBook.origin)?.let {
            it.customOrder = appDb.bookSourceDao.maxOrder + 1
            searchBook.originOrder = it.customOrder
            appDb.bookSourceDao.update(it)
            appDb.searchBookDao.update(searchBook)
        }
    }

    fun disableSource(searchBook: SearchBook) = execute {
        appDb.bookSourceDao.getBookSource(searchBook.origin)?.let {
            it.enabled = false
            appDb.bookSourceDao.update(it)
        }
    }

    fun deleteSource(searchBook: SearchBook) = execute {
        appDb.bookSourceDao.getBookSource(searchBook.origin)?.let { appDb.bookSourceDao.delete(it) }
        appDb.searchBookDao.deleteByOrigin(searchBook.origin)
    }

    /**
     * The book read from another source: the new source's book takes the old one's place read,
     * shelf and history state; the old book and its chapters are removed.
     */
    fun changeTo(searchBook: SearchBook, oldBook: Book): Book {
        val book = searchBook.toBook().apply {
            durChapterIndex = oldBook.durChapterIndex
            durChapterPos = oldBook.durChapterPos
            durChapterTitle = oldBook.durChapterTitle
            readTime = oldBook.readTime
            inBookshelf = oldBook.inBookshelf
            inHistoryRecord = oldBook.inHistoryRecord
            order = oldBook.order
        }
        appDb.bookChapterDao.delete(oldBook.bookUrl)
        appDb.bookDao.delete(oldBook)
        appDb.bookDao.insert(book)
        return book
    }
}
