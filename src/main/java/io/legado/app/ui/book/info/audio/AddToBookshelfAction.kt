/*
 * Runs a chapter-list save job on the activity's view model and hands a callback whose first
 * argument starts playback of the given book.
 */
package io.legado.app.ui.book.info.audio

import io.legado.app.data.entities.Book
import io.legado.app.help.coroutine.CoroutineHelper

class AddToBookshelfAction(
    private val activity: AudioBookInfoActivity,
    private val book: Book
) : () -> Unit {

    override fun invoke() {
        val viewModel = activity.viewModel
        CoroutineHelper.start(
            viewModel.execute(block = SaveChapterListJob(viewModel, null)),
            SaveChapterListCallback({
                activity.playBook(book)
            }, null)
        )
    }
}
