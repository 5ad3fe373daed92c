/*
 * Writes the view model's current chapter list to the chapter table in one insert call. It does
 * nothing while that LiveData holds no value.
 */
package io.legado.app.ui.book.info.audio

import io.legado.app.data.appDb

class SaveChapterListJob(private val viewModel: AudioBookInfoViewModel) {
    operator fun invoke() {
        viewModel.chapters.value?.let { chapters ->
            appDb.bookChapterDao.insert(*chapters.toTypedArray())
        }
    }
}
