/*
 * Click handler for a tab title that moves a view pager to the tab's position. MODE_ACTIVITY
 * expects the target to be an AudioBookInfoActivity. In that mode it also logs an analytics event
 * naming the tab. Any other mode expects a ClassifyTabFragment.
 */
package io.legado.app.ui.book.info.audio

import android.view.View
import io.legado.app.ui.main.classify.ClassifyTabFragment
import io.legado.app.utils.Analytics

class TabClickListener(private val target: Any, private val position: Int, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            MODE_ACTIVITY -> {
                // The target's type must match the mode, and the position must be inside the tab
                // list, or this line or the tabs lookup throws.
                val activity = target as AudioBookInfoActivity
                activity.binding.viewPager.currentItem = position
                // For example, a tab titled "Chapters" produces the event value
                // "tab-Chapters-click".
                Analytics.sendEventWithValue(
                    "AudioBookInfo",
                    "action",
                    "tab-${activity.tabs[position].title}-click"
                )
            }
            else -> {
                val fragment = target as ClassifyTabFragment
                fragment.binding.viewPager.currentItem = position
            }
        }
    }

    companion object {
        const val MODE_ACTIVITY = 0
    }
}
