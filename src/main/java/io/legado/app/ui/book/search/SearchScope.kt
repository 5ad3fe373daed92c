package io.legado.app.ui.book.search

import androidx.lifecycle.MutableLiveData
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSource

/**
 * The sources a search runs over. [scope] is empty for all sources, else a comma-separated list of
 * source names or urls. [stateLiveData] carries the scope after a user's change.
 */
class SearchScope(var scope: String) {

    val stateLiveData = MutableLiveData(scope)

    fun update(scope: String, postValue: Boolean) {
        this.scope = scope
        // postValue works from any thread. With false, the scope changes without telling
        // observers.
        if (postValue) stateLiveData.postValue(scope)
    }

    fun display(): String = if (scope.isEmpty()) "全部" else names().joinToString("、")

    /** The sources in the scope, in their custom order. */
    fun getBookSources(): List<BookSource> {
        val names = names()
        return appDb.bookSourceDao.all.filter {
            // A source matches by name or by url. If the scope has no names, every source is kept.
            names.isEmpty() || it.bookSourceName in names || it.bookSourceUrl in names
        }
    }

    /**
     * Empty parts are dropped: " a, ,b" gives [a, b], and "," gives no names, i.e. all sources.
     */
    private fun names() = scope.split(',').map { it.trim() }.filter { it.isNotEmpty() }
}
