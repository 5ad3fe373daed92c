/*
 * Holds the ranking LiveData the fragment observes and starts a tab's ranking load inside execute.
 */
package io.legado.app.ui.main.ranking

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.remote.api.BookApi2
import io.legado.app.base.BaseViewModel
import io.legado.app.data.entities.RankingModel

class RankingSubTabViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Observed by RankingSubTabFragment; this class never sets it itself.
     */
    val ranking = MutableLiveData<RankingModel>()
    val repository = BookApi2.createApi()

    fun fetchSubTabRanking(tabType: String) {
        execute {
            FetchSubTabRankingCoroutine(tabType, this@RankingSubTabViewModel).fetch()
        }
    }
}
