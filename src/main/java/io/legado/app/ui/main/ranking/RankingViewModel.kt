/*
 * Loads explore results for a book source URL one page at a time and publishes the books or an
 * error message through LiveData.
 */
package io.legado.app.ui.main.ranking

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import errors.errorText
import errors.logError
import io.legado.app.base.BaseViewModel
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.SearchBook
import io.legado.app.data.entities.rule.ExploreKind
import io.legado.app.model.webBook.WebBook
import kotlinx.coroutines.Dispatchers.IO

class RankingViewModel(application: Application) : BaseViewModel(application) {

  val exploreKinds = MutableLiveData<List<ExploreKind>>()
  val searchBooks = MutableLiveData<List<SearchBook>>()
  val errorMessage = MutableLiveData<String>()
  var bookSource: BookSource? = null
  var exploreUrl: String? = null
  var page = 1
  val pageLiveData = MutableLiveData<Int>()

  fun exploreInternal(source: BookSource, url: String) {
    // The request runs in viewModelScope, so it ends with the view model, uses the current page
    // number and fails after a 30-second timeout.
    WebBook.exploreBook(viewModelScope, source, url, page)
      .timeout(30000L)
      .onSuccess(IO) {
        // The results are saved as search books before posting; postValue is used because this
        // block runs on the IO dispatcher.
        appDb.searchBookDao.insert(*it.toTypedArray())
        searchBooks.postValue(it)
        // The page only moves on after success, so after an error the next call asks for the same
        // page again.
        page++
      }
      .onError {
        it.logError()
        errorMessage.postValue(it.errorText())
      }
  }

}
