/*
 * Shows the activity's loading dialog with a fixed message while loading is true, and dismisses it
 * otherwise.
 */
package io.legado.app.ui.book.info.audio

class LoadingStateCallback(private val activity: AudioBookInfoActivity) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        if (isLoading) {
            activity.dialog.value.apply {
                setMessage("Loading.....")
                show()
            }
        } else {
            activity.dialog.value.dismiss()
        }
    }
}
