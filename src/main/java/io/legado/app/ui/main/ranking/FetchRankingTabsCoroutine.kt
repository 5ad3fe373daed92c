/*
 * Posts a fixed list of three ranking tabs, with codes 1 to 3, to the view model; no request is
 * made.
 */
package io.legado.app.ui.main.ranking

class FetchRankingTabsCoroutine(private val viewModel: RankingTabViewModel) {

    fun fetch() {
        val rankingTabs = arrayListOf(
            RankingTab("男生", "1"),
            RankingTab("女生", "2"),
            RankingTab("图书", "3"),
        )
        viewModel.tabList.postValue(rankingTabs)
    }

}
