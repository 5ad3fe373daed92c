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
        viewModel.refreshLiveData.postValue("loadMore")
    }

    /**
     * Books from every category are posted once, flattened. Only onComplete posts books; a failed
     * stream posts its refresh type instead.
     */
    override fun onComplete() {
        viewModel.searchBooks.postValue(books)
    }
}
