/*
 * Exposes the ranking tabs as LiveData; loadTabs runs FetchRankingTabsCoroutine, which is given
 * this view model, through the base execute helper.
 */
package io.legado.app.ui.main.ranking

import android.app.Application
import androidx.lifecycle.MutableLiveData
import io.legado.app.base.BaseViewModel

class RankingTabViewModel(application: Application) : BaseViewModel(application) {

  val tabList = MutableLiveData<List<RankingTab>>()

  fun loadTabs() {
    execute {
      FetchRankingTabsCoroutine(this@RankingTabViewModel).fetch()
    }
  }

}
