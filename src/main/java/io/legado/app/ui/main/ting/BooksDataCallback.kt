/*
 * Appends load-more books to the fragment adapter. The first batch after a category reload gets a
 * header item before it.
 */
package io.legado.app.ui.main.ting

import io.legado.app.data.entities.SearchBook
import ui.recommend.ListenModuleHeaderAdapter

class BooksDataCallback(private val fragment: TingFragment) : (List<SearchBook>) -> Unit {
    override fun invoke(books: List<SearchBook>) {
        fragment.adapter.isLoading = false
        if (fragment.isLoading) {
            fragment.adapter.addDataItem(ListenModuleHeaderAdapter.HeaderData())
            // Clearing the flag keeps later batches from getting a header.
            fragment.isLoading = false
        }
        fragment.adapter.addDataItems(books)
    }
}
