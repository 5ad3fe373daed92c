/*
 * Fetches the books for one tag a page at a time and publishes each fetched page through results.
 */
package io.legado.app.ui.book.yellow

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.remote.api.BookApi
import io.legado.app.base.BaseViewModel
import io.legado.app.data.entities.SearchBook

class YellowResultViewModel(application: Application) : BaseViewModel(application) {

    val results = MutableLiveData<List<SearchBook>>()
    var pageIndex = 1
    /**
     * Holds a default value until the fragment sets the real tag before its first load.
     */
    var tagId = "559"
    private val repository = BookApi.create()

    fun loadData() {
        execute {
            val books = repository.getTagBooks(tagId, pageIndex)
            results.postValue(books)
            // This is reached only after a fetch succeeds, so a failed request leaves the same
            // page to be requested on the next call.
            pageIndex++
        }
    }
}
