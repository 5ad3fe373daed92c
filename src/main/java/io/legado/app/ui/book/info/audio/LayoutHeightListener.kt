/*
 * Runs on a global layout pass and copies the info section's measured height into the activity's
 * tabIndex. It unregisters itself from the title bar's observer first, so it runs only once if it
 * was added there.
 */
package io.legado.app.ui.book.info.audio

import android.view.ViewTreeObserver

class LayoutHeightListener(private val activity: AudioBookInfoActivity) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        activity.binding.titleBar.viewTreeObserver.removeOnGlobalLayoutListener(this)
        activity.tabIndex = activity.binding.infoConstraintLayout.height
    }
}
