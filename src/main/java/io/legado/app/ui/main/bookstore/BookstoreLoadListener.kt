package io.legado.app.ui.main.bookstore

import com.kevin.delegationadapter.extras.load.LoadDelegationAdapter

/**
 * Called by the adapter when more items are needed; each call fetches the next page and passes the
 * result to booksResult on success.
 */
class BookstoreLoadListener(private val bookstoreFragment: BookstoreFragment) : LoadDelegationAdapter.a_2 {
    override fun a() {
        bookstoreFragment.viewModel.apply {
            execute {
                fetchBooks(this@apply)
            }.onSuccess {
                booksResult(it)
            }
        }
    }
}
