/*
 * Collapses the detail page's app bar, with animation, whenever a pager page is selected; the
 * scroll-state and scroll-progress callbacks do nothing.
 */
package io.legado.app.ui.book.info.audio

import androidx.viewpager2.widget.ViewPager2

class IndicatorPageChangeCallback(val activity: AudioBookInfoActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int,
    ) {

    }

    override fun onPageSelected(position: Int) {
        activity.binding.layoutAppBar.setExpanded(
            false,
            true
        )
    }
}
