package io.legado.app.ui.main.bookshelf.style1.books

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** Pull to refresh on the history list: updates the table of contents of the listed books. */
class RefreshListener(private val fragment: HistoryFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // The spinner is hidden at once instead of waiting for upToc to finish.
        fragment.binding.refreshLayout.isRefreshing = false
        fragment.viewModel.upToc(fragment.adapter.items)
    }
}
