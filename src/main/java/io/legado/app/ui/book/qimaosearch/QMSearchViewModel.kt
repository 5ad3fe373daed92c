/*
 * Runs the search screen's web book searches and exposes their progress as LiveData. A
 * WebBookSearch built in init reports through a callback that posts the loading, result and finish
 * state. search() stamps and starts a query, and onCleared cancels it. Alongside this, a bookshelf
 * flow keeps bookKeys filled with name-author pairs so results can be matched against the shelf.
 */
package io.legado.app.ui.book.qimaosearch

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import io.legado.app.base.BaseViewModel
import io.legado.app.data.appDb
import io.legado.app.data.entities.SearchBook
import io.legado.app.help.config.AppConfig
import io.legado.app.model.webBook.WebBookSearch
import io.legado.app.ui.book.search.SearchScope
import io.legado.app.utils.ConflateLiveData
import java.util.Collections
import java.util.HashSet
import kotlinx.coroutines.flow.mapLatest
import io.legado.app.constant.AppLog
import io.legado.app.utils.toastOnUi

class QMSearchViewModel(application: Application) : BaseViewModel(application) {

    private val handler = Handler(Looper.getMainLooper())
    /**
     * This synchronized set is cleared and refilled on every bookshelf emission. Its entries have
     * the form name-author, for example "Dune-Herbert".
     */
    val bookKeys = Collections.synchronizedSet(HashSet<String>())
    val bookshelfStatus = MutableLiveData<String>()
    val searchResults = ConflateLiveData<List<SearchBook>>()
    val searchScope = SearchScope(AppConfig.searchScope)
    val searchFinished = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()
    var searchKey: String = ""
    /**
     * Holds the start stamp of the current query, which is passed to WebBookSearch together with
     * the key. It is reset only when search() takes a new key.
     */
    var searchStartTime = 0L
    val webBookSearch: WebBookSearch

    init {
        webBookSearch = WebBookSearch(viewModelScope, object : WebBookSearch.Callback {
            override fun getSearchScope(): SearchScope = searchScope

            override fun onSearchStart() {
                loading.postValue(true)
            }

            override fun onSearchSuccess(searchBooks: ArrayList<SearchBook>) {
                searchResults.postValue(searchBooks)
            }

            // isEmpty goes to searchFinished, so observers learn whether the finished search found
            // nothing.
            override fun onSearchFinish(isEmpty: Boolean) {
                loading.postValue(false)
                searchFinished.postValue(isEmpty)
            }

            // search() and the text watcher also call this directly with null, and then it only
            // switches loading off.
            override fun onSearchCancel(exception: Exception?) {
                loading.postValue(false)
                exception?.let {
                    context.toastOnUi(it.localizedMessage)
                }
            }
        })

        execute {
            appDb.bookDao.flowAll().mapLatest {
                it.map { book -> "${book.name}-${book.author}" }
            }.collect { keys ->
                bookKeys.clear()
                bookKeys.addAll(keys)
                // The posted string is a fixed marker that only tells observers bookKeys has
                // changed.
                bookshelfStatus.postValue("isInBookshelf")
            }
        }.onError {
            AppLog.put("加载书架数据失败", it)
        }
    }

    fun search(query: String?) {
        val trimmedQuery = query?.trim()
        // A trimmed query that equals the current key or is non-empty cancels the running search,
        // restamps the time and becomes the key. For example, key "abc" with query " abc "
        // restarts "abc". A blank query with key "abc" keeps "abc" and its old start time, and the
        // call below reuses them.
        if (searchKey == trimmedQuery || trimmedQuery!!.isNotEmpty()) {
            webBookSearch.cancel()
            webBookSearch.callback.onSearchCancel(null)
            searchStartTime = System.currentTimeMillis()
            searchKey = trimmedQuery!!
        }
        // No search runs while the key is still empty.
        if (searchKey.isEmpty()) return
        webBookSearch.search(searchStartTime, searchKey)
    }

    override fun onCleared() {
        super.onCleared()
        webBookSearch.cancel()
    }
}
