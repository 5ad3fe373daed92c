package io.legado.app.model.webBook

import io.legado.app.constant.AppLog
import io.legado.app.data.entities.SearchBook
import io.legado.app.exception.NoStackTraceException
import io.legado.app.ui.book.search.SearchScope
import io.legado.app.utils.getPrefBoolean
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import splitties.init.appCtx

/**
 * Searches a key over the sources of the callback's [SearchScope] with [WebBook], all sources at
 * once. A search with the id and key of the last one asks for its next page; another id starts
 * again from page 1. After each source answers, onSearchSuccess gets every book found so far.
 * With "precisionSearch" on, only books whose name or author holds the key are kept.
 */
class WebBookSearch(val scope: CoroutineScope, val callback: Callback) {

    private var searchId = 0L
    private var searchKey = ""
    private var searchPage = 1
    private var searchBooks = ArrayList<SearchBook>()
    private var task: Job? = null

    fun search(searchId: Long, key: String) {
        // Same id and key: the next page is fetched, the running search isn't cancelled, and new
        // results join the same list.
        if (searchId == this.searchId && key == searchKey) {
            searchPage++
        } else {
            task?.cancel()
            this.searchId = searchId
            searchKey = key
            searchPage = 1
            // A new list, so results still arriving from the cancelled search don't mix in.
            searchBooks = ArrayList()
        }
        // Captured now, so a later search can't change the page or list of this task.
        val page = searchPage
        val books = searchBooks
        task = scope.launch(IO) {
            callback.onSearchStart()
            try {
                val bookSources = callback.getSearchScope().getBookSources()
                if (bookSources.isEmpty()) {
                    throw NoStackTraceException(callback.getSearchScope().display() + "分组没有书源")
                }
                val precision = appCtx.getPrefBoolean("precisionSearch")
                // Sources run at once on IO. This waits for all of them before onSearchFinish.
                coroutineScope {
                    bookSources.forEach { bookSource ->
                        launch {
                            try {
                                // With precision on, the key must appear as-is (case-sensitive) in
                                // the name or the author.
                                val found = WebBook.searchBookAwait(bookSource, key, page).filter {
                                    !precision || key in it.name || key in it.author
                                }
                                // Locked because sources add at the same time. The callback gets a
                                // copy, not the live list.
                                callback.onSearchSuccess(synchronized(books) { books.addAll(found); ArrayList(books) })
                            } catch (e: Exception) {
                                // Cancellation is passed on so cancel stops every source. Other
                                // errors of one source are logged and the rest go on.
                                if (e is CancellationException) throw e
                                AppLog.put("${bookSource.bookSourceName}搜索出错: ${e.localizedMessage}", e)
                            }
                        }
                    }
                }
                callback.onSearchFinish(synchronized(books) { books.isEmpty() })
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                // Reached for an empty group, or for a failure outside the per-source work.
                callback.onSearchCancel(e)
            }
        }
    }

    fun cancel() {
        task?.cancel()
        task = null
    }

    interface Callback {
        fun getSearchScope(): SearchScope
        fun onSearchStart()
        fun onSearchSuccess(searchBooks: ArrayList<SearchBook>)
        fun onSearchFinish(isEmpty: Boolean)
        fun onSearchCancel(exception: Exception?)
    }
}
