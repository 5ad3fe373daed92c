/*
 * Prepares the ranking view model for a fresh load. It resets the page, resolves the book source
 * for a fixed host, lists that source's explore kinds that have a non-empty url, and posts them
 * together with the index of the selected url. It then starts exploring the first kind. If no
 * source resolves or no kind exists, empty book results are posted instead.
 */
package io.legado.app.ui.main.ranking

import io.legado.app.help.source.SourceHelper
import io.legado.app.ui.main.ApiHostResolver

class InitRankingCoroutine(private val viewModel: RankingViewModel, private val selectedExploreUrl: String) {

    suspend fun init() {
        viewModel.page = 1
        viewModel.bookSource = ApiHostResolver.getBookSource("https://api-bc.wtzw.com")
        // With no book source, init ends here after posting an empty search list; pageLiveData and
        // exploreKinds are not posted.
        val bookSource = viewModel.bookSource ?: return RankingViewModelEmptyAction(viewModel).invoke()
        val exploreUrl = selectedExploreUrl
        var selectedIndex = 0
        val mutableList1 = SourceHelper.getExploreKinds(bookSource).filter { it.url?.isNotEmpty() == true }.toMutableList()
        // If several kinds match, the last one wins, and with no match the index stays 0; for
        // example, kinds [a, b, b] with url b give 2.
        mutableList1.forEachIndexed { index, kind ->
            if (kind.url == exploreUrl) {
                selectedIndex = index
            }
        }

        viewModel.pageLiveData.postValue(selectedIndex)
        viewModel.exploreKinds.postValue(mutableList1)
        val bookSourceRecent = bookSource
        // After the filter, the first element always has a non-empty url, so loading starts from
        // the first listed kind whatever selectedIndex is.
        val exploreUrl2 = if (mutableList1.isNotEmpty()) {
            mutableList1.first { it.url?.isNotEmpty() == true }.url.toString()
        } else null
        viewModel.exploreUrl = exploreUrl2
        
        if (exploreUrl2 != null && exploreUrl2.length != 0) {
            viewModel.exploreInternal(bookSourceRecent, viewModel.exploreUrl!!)
        } else {
            viewModel.searchBooks.postValue(emptyList())
            viewModel.errorMessage.postValue("该源没有分类数据！")
        }
    }

    /**
     * Posts an empty search result; it is used when no book source resolves.
     */
    class RankingViewModelEmptyAction(private val viewModel: RankingViewModel) {
        operator fun invoke() {
            viewModel.searchBooks.postValue(emptyList())
        }
    }
}
