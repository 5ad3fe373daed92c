package io.legado.app.ui.main.bookstore

import com.kevin.delegationadapter.extras.load.LoadDelegationAdapter

/**
 * Called by the adapter when more items are needed; each call fetches the next page and passes a failure to the error handler.
 */
class BookstoreLoadListener(private val bookstoreFragment: BookstoreFragment) : LoadDelegationAdapter.OnLoadListener {
    override fun onLoad() {
        bookstoreFragment.viewModel.apply {
            execute {
                BookstoreExploreCoroutine(this@apply)()
            }.onError {
                BookstoreExploreErrorHandler(this@apply)(it)
            }
        }
    }
}
