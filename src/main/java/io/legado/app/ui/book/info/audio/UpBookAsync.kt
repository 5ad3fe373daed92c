/*
 * Loads the shown book into the audio info view model. It posts the book right away and starts a
 * background cover lookup. It then resolves the book source, where local books have none. Next it
 * fetches similar albums on the IO thread and delivers them to SimilarBookObserver on the main
 * thread. Finally it fills the chapter list.
 */
package io.legado.app.ui.book.info.audio

import androidx.lifecycle.viewModelScope
import app.remote.api.XimalayaApi
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.help.book.BookHelp
import io.reactivex.rxjava3.schedulers.Schedulers

class UpBookAsync(private val viewModel: AudioBookInfoViewModel, private val book: Book) {
    operator fun invoke() {
        viewModel.book.postValue(book)
        viewModel.execute {
            UpCoverByRule(book, viewModel).invoke()
        }
        viewModel.bookSource = when {
            BookHelp.isLocal(book) -> {
                null
            }
            else -> {
                appDb.bookSourceDao.getBookSource(book.origin)
            }
        }
        
        viewModel.repository.getSimilarAlbums(
            XimalayaApi.defaultHeaders,
            book.getVariable("albumId")
        )
            .subscribeOn(Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(SimilarBookObserver(viewModel))
        
        // An empty tocUrl means the chapters were never fetched, so they are loaded through the
        // view model scope.
        if (book.tocUrl.isEmpty()) {
            val scope = viewModel.viewModelScope;
            viewModel.execute(scope) {
                loadChapters(book, viewModel, scope, true)
            }
        } else {
            // When chapters are stored, they are posted straight away. An empty stored list falls
            // through the elvis operator to saveBookIn instead.
            appDb.bookChapterDao.getChapterList(book.bookUrl).takeIf { it.isNotEmpty() }?.let {
                viewModel.chapters.postValue(it)
            } ?: viewModel.saveBookIn(book, viewModel.viewModelScope)
        }
    }
}
