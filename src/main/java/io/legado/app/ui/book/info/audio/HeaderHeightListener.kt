/*
 * Runs once after the first layout, then removes itself. It saves the title bar height as
 * scrollOffset for AppBarOffsetListener. It sets the collapsing toolbar's minimum height to the
 * tab indicator height plus the title bar height plus one pixel.
 */
package io.legado.app.ui.book.info.audio

import android.view.ViewTreeObserver

/** 首次布局后记录标题栏高度并设置折叠栏最小高度 */
class HeaderHeightListener(
    private val activity: AudioBookInfoActivity
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        activity.binding.bottomLayout.viewTreeObserver
            .removeOnGlobalLayoutListener(this)
        activity.scrollOffset = activity.binding.titleBar.height
        val tabHeight = activity.binding.magicIndicator.height
        
        val minHeight = tabHeight + activity.scrollOffset + 1
        activity.binding.collapsingToolbar.minimumHeight = minHeight
    }
}
