package io.legado.app.ui.main.ting

import cb.j_2
import db.b

class InitBookListCollector(private val viewModel: TingViewModel) : j_2<Any> {
    private val books = mutableListOf<TingViewModel.CategoryResult>()

    override fun onSubscribe(d: b) {

    }

    override fun onNext(categoryResult: Any) {
        (categoryResult as TingViewModel.CategoryResult).let {
            books.add(it)
        }

    }

    override fun onError(e: Throwable) {


    }

    /**
     * Posts whole category results in arrival order once the stream completes; nothing is posted
     * on error.
     */
    override fun onComplete() {
        viewModel.categoryResults.postValue(books)
    }
}
