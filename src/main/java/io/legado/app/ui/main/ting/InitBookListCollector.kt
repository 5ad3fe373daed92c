package io.legado.app.ui.main.ting

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class InitBookListCollector(private val viewModel: TingViewModel) : Observer<Any> {
    private val books = mutableListOf<TingViewModel.CategoryResult>()

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(categoryResult: Any) {
        (categoryResult as TingViewModel.CategoryResult).let {
            books.add(it)
        }

    }

    override fun onError(e: Throwable) {
        viewModel.refreshLiveData.postValue("init")
    }

    /**
     * Posts whole category results in arrival order once the stream completes; an error posts
     * the refresh type instead.
     */
    override fun onComplete() {
        viewModel.categoryResults.postValue(books)
    }
}
