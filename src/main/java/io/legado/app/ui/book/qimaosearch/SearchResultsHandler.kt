/*
 * Pushes each list of search results straight into the activity's search adapter, replacing its
 * items.
 */
package io.legado.app.ui.book.qimaosearch

import io.legado.app.data.entities.SearchBook

class SearchResultsHandler(private val activity: QMSearchActivity) :
    Function1<List<SearchBook>, Unit> {

    override fun invoke(books: List<SearchBook>) {
        activity.searchAdapter.setItems(books)
    }
}
