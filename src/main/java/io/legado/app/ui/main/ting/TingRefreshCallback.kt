package io.legado.app.ui.main.ting

/**
 * Any refresh type ends loading and shows the adapter's load-failed state.
 */
class TingRefreshCallback(private val fragment: TingFragment) : (String) -> Unit {
    override fun invoke(refreshType: String) {
        fragment.adapter.isLoading = false
        fragment.adapter.loadFailed()
    }
}
