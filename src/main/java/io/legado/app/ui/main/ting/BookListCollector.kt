package io.legado.app.ui.main.ting

import cb.j_2
import db.b
import io.legado.app.data.entities.SearchBook

class BookListCollector(private val viewModel: TingViewModel) : j_2<Any> {
    private val books = mutableListOf<SearchBook>()

    override fun onSubscribe(d: b) {

    }

    override fun onNext(categoryResult: Any) {
        (categoryResult as TingViewModel.CategoryResult).let {
            it.books?.let { books.addAll(it) }
        }

    }

    override fun onError(e: Throwable) {


    }

    /**
     * Books from every category are posted once, flattened. Only onComplete posts, so a failed
     * stream posts nothing.
     */
    override fun onComplete() {
        viewModel.searchBooks.postValue(books)
    }
}
