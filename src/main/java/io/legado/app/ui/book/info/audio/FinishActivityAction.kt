/*
 * A function value that, when invoked, finishes the audio book info activity.
 */
package io.legado.app.ui.book.info.audio

class FinishActivityAction(private val activity: AudioBookInfoActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
