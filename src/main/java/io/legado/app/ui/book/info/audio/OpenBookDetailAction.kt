/*
 * Starts playback of the given book through the activity when invoked.
 */
package io.legado.app.ui.book.info.audio

import io.legado.app.data.entities.Book

class OpenBookDetailAction(
    private val activity: AudioBookInfoActivity,
    private val book: Book
) : () -> Unit {

    override fun invoke() {
        activity.playBook(book)
    }
}
