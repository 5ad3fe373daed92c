/*
 * On a false success flag, switches the fragment's loading layout to its error view; on true it
 * does nothing.
 */
package io.legado.app.ui.main.bookstore

import io.legado.app.ui.widget.LoadingLayout

class LoadingVisibilityCallback(private val fragment: BookstoreTabFragment) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (!success) {
            val loadingLayout: LoadingLayout = fragment.binding.loadingLayout
            loadingLayout.showLayout(loadingLayout.errorResId)
        }
    }

}
