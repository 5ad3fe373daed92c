/*
 * Builds the top-level ranking tab bar when the tab list arrives. The fragment's tabList is
 * refilled, a CommonNavigator with a RankingTabTitleAdapter is attached to the magic indicator,
 * the pager is linked to it and given a TabPagerAdapter, and the pager then moves to the first
 * page once the post runs.
 */
package io.legado.app.ui.main.ranking

import android.view.View
import indicator.MagicIndicatorPageListener
import io.legado.app.ui.widget.DensityUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class RankingTabListObserver(private val tabFragment: RankingTabFragment) : (List<RankingTab>) -> Unit {
    override fun invoke(tabs: List<RankingTab>) {
        // The adapter reads tabFragment.tabList lazily, so the list must be filled before the
        // navigator is attached.
        tabFragment.tabList.clear()
        tabFragment.tabList.addAll(tabs)
        val fragment = tabFragment
        // Cleared because the title adapter appends one view for each title it creates, and stale
        // views would shift the indices.
        fragment.tabTitleViewList.clear()
        fragment.binding.magicIndicator.setBackgroundColor(0)
        val commonNavigator = CommonNavigator(fragment.activity)
        // Sets where the selected title settles when the strip scrolls, as a fraction of the
        // strip's width.
        commonNavigator.scrollPivotX = 0.8f
        commonNavigator.adapter = RankingTabTitleAdapter(tabFragment)
        fragment.binding.magicIndicator.navigator = commonNavigator
        // titleContainer is created when the navigator is attached to the indicator, so its
        // padding can only be set after the assignment above.
        commonNavigator.titleContainer.setPadding(
            DensityUtils.dpToPx(fragment.requireContext(), 30f), commonNavigator.titleContainer.paddingTop, commonNavigator.titleContainer.paddingRight, commonNavigator.titleContainer.paddingBottom)

        // The second call keeps the 30dp left padding just set and adds 30dp on the right.
        commonNavigator.titleContainer.setPadding(
            commonNavigator.titleContainer.paddingLeft, commonNavigator.titleContainer.paddingTop, DensityUtils.dpToPx(fragment.requireContext(), 30f), commonNavigator.titleContainer.paddingBottom)

        fragment.binding.viewPager.addOnPageChangeListener(MagicIndicatorPageListener(fragment.binding.magicIndicator))
        // With 0 or 1 tabs the indicator is GONE; with 2 or more it is VISIBLE.
        if (fragment.tabList.size < 2) fragment.binding.magicIndicator.visibility = View.GONE else fragment.binding.magicIndicator.visibility = View.VISIBLE
        fragment.binding.viewPager.adapter = tabFragment.TabPagerAdapter(fragment.childFragmentManager)
        // Posted so that the jump to the first page runs after the new adapter is in place,
        // without animation.
        tabFragment.binding.viewPager.post {
            tabFragment.binding.viewPager.setCurrentItem(0,false)
        }

    }

}
