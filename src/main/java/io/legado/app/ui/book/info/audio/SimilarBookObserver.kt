/*
 * Feeds a similar-books result into the view model. Subscribing sets isSearching and an error
 * clears it. Each item posts author books and recommendations converted with the current book
 * source.
 */
package io.legado.app.ui.book.info.audio

import io.legado.app.data.entities.XmlySimilarModel
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class SimilarBookObserver(private val viewModel: AudioBookInfoViewModel) : Observer<XmlySimilarModel> {
    override fun onComplete() {
        println("error")
    }

    override fun onError(e: Throwable) {
        println("error")
        viewModel.isSearching.postValue(false)
    }

    override fun onNext(t: XmlySimilarModel) {
        val bookSource = viewModel.bookSource
        // Without a book source nothing is posted, so the lists keep their previous values.
        if (bookSource != null) {
            viewModel.searchBooks.postValue(t.getAuthorOtherBook(bookSource))
            viewModel.searchResults.postValue(t.getRecoBook(bookSource))
            viewModel.isSearching.postValue(false)
        }
    }

    override fun onSubscribe(d: Disposable) {
        viewModel.isSearching.postValue(true)
    }
}
