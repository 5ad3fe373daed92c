/*
 * Wraps an optional callback; invoking it runs the callback, or does nothing when it is null.
 */
package io.legado.app.ui.book.info.audio

class SaveChapterListCallback(private val success: (() -> Unit)?) {
    operator fun invoke() {
        success?.invoke()
    }
}
