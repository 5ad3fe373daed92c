package io.legado.app.ui.book.info.audio

import io.legado.app.data.entities.XmlySimilarModel

class SimilarBookObserver(private val viewModel: AudioBookInfoViewModel) : cb.j_2<Any> {
    override fun onComplete() {
        println("error")
    }

    override fun onError(e: Throwable) {
        println("error")
    }

    override fun onNext(t: Any?) {
        // Any other type throws a ClassCastException at this point.
        t as XmlySimilarModel
        val bookSource = viewModel.bookSource
        // Without a book source, the results are dropped and the searching flag stays true.
        if (bookSource != null) {
            viewModel.searchBooks.postValue(t.getAuthorOtherBook(bookSource))
            viewModel.searchResults.postValue(t.getRecoBook(bookSource))
            viewModel.isSearching.postValue(false)
        }
    }

    override fun onSubscribe(d: db.b) {
        viewModel.isSearching.postValue(true)
    }
}
