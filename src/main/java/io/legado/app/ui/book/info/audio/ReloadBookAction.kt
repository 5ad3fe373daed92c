/*
 * A function value whose invocation only refreshes the activity's shelf buttons.
 */
package io.legado.app.ui.book.info.audio

class ReloadBookAction(private val activity: AudioBookInfoActivity) : () -> Unit {
    override fun invoke() {
        activity.updateShelfButtons()
    }
}
