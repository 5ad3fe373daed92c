/*
 * Holds the same fields as BookstoreViewModel for the recommendation feed. RecommendFragment sets
 * position, channel and firstLoad and observes the three LiveData streams, and the fetch code runs
 * through execute with this object.
 */
package io.legado.app.ui.main.bookstore

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.remote.api.BookApi
import io.legado.app.base.BaseViewModel
import io.legado.app.data.entities.SearchBook
import io.legado.app.ui.main.bookstore.delegate.TodayDelegate

class RecommendViewModel(application: Application) : BaseViewModel(application) {
    var position = 0
    var bookChannel:String? = null
    val todayData = MutableLiveData<TodayDelegate.TodayResult>()
    val booksData = MutableLiveData<List<SearchBook>>()
    val stateData = MutableLiveData<String>()
    var page = 1
    var firstLoad = true

    val repository = BookApi.getInstance()
}
