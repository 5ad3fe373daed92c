/*
 * Holds the LiveData that the ranking fragment observes. It starts each ranking load inside
 * BaseViewModel's execute block by handing FetchRankingItemCoroutine the request parameters and
 * this view model.
 */
package io.legado.app.ui.main.ranking

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.remote.api.BookApi2
import io.legado.app.base.BaseViewModel
import io.legado.app.data.entities.RankingItem
import io.legado.app.data.entities.RankingModel
import io.legado.app.data.entities.SearchBook
import io.legado.app.ui.main.ApiHostResolver

class RankingItemViewModel(application: Application): BaseViewModel(application) {
    val rankingItems = MutableLiveData<List<RankingItem>>()
    val bookResults = MutableLiveData<List<SearchBook>>()
    val bookSource = ApiHostResolver.resolve("https://api-bc.wtzw.com")
    val rankingModel = MutableLiveData<RankingModel>()
    val repository = BookApi2.createApi()

    /**
     * Each call starts a new fetch, and the four parameters are passed through unchanged.
     */
    fun loadRanking(listType: String,categoryId: String, tabType: String,categoryType:String){
        execute {
            FetchRankingItemCoroutine(listType, categoryId, tabType, categoryType, this@RankingItemViewModel).fetch()
        }
    }
}
