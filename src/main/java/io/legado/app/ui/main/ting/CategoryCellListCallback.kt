/*
 * Rebuilds the fragment list from the initial category results and ends a pull-to-refresh that is
 * in progress. The list holds a settings item, then the recommendation metadata, then each
 * category followed by a divider.
 */
package io.legado.app.ui.main.ting

import com.scwang.smart.refresh.layout.constant.RefreshState
import ui.recommend.ChannelSettingAdapter
import ui.recommend.DividerAdapter

class CategoryCellListCallback(private val fragment: TingFragment) :
    (List<TingViewModel.CategoryResult>) -> Unit {
    override fun invoke(categoryResults: List<TingViewModel.CategoryResult>) {
        val adapter = fragment.adapter
        adapter.isLoading = false
        // These flags let load-more run and make the next book batch start with a header.
        fragment.shouldReload = true
        fragment.isLoading = true
        val data = mutableListOf<Any>(ChannelSettingAdapter.SettingData())
        fragment.adapter.setDataItems(data)
        fragment.adapter.addDataItem(fragment.viewModel.recoMetadataLive.value)
        categoryResults.forEach {
            fragment.adapter.addDataItem(
                it
            )
            fragment.adapter.addDataItem(DividerAdapter.DividerData())
        }
        // finishRefresh is called only when a refresh is under way.
        if (fragment.binding.refreshLayout.state == RefreshState.Refreshing) {
            fragment.binding.refreshLayout.finishRefresh()
        }
    }
}
