/*
 * Runs one recommend page load on each load-more callback inside the view model's execute block,
 * routing any error to RecommendExploreErrorHandler.
 */
package io.legado.app.ui.main.bookstore

import com.kevin.delegationadapter.extras.load.LoadDelegationAdapter

class RecommendLoadListener(
    private val fragment: RecommendFragment
) : LoadDelegationAdapter.OnLoadListener {
    override fun onLoad() {
        val viewModel = fragment.viewModel
        viewModel.execute {
            RecommendExploreCoroutine(viewModel)()
        }.onError {
            RecommendExploreErrorHandler(viewModel)(it)
        }
    }
}
