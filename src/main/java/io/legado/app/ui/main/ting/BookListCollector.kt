package io.legado.app.ui.main.ting

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.legado.app.data.entities.SearchBook

class BookListCollector(private val viewModel: TingViewModel) : Observer<Any> {
    private val books = mutableListOf<SearchBook>()

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(categoryResult: Any) {
        (categoryResult as TingViewModel.CategoryResult).let {
            it.list?.let { books.addAll(it) }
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
