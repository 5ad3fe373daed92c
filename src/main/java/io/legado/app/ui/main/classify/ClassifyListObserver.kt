/*
 * Rebuilds the classify tab pager each time a new tab list arrives. It replaces the fragment's
 * tabs, sets a fresh pager adapter and clears the cached title views. It then attaches a
 * CommonNavigator whose ClassifyTabTitleAdapter reads those tabs, and forwards ViewPager page
 * events to the indicator so the titles follow swipes. The tab list must be in place before the
 * navigator is built, since the title adapter counts and reads it.
 */
package io.legado.app.ui.main.classify

import android.graphics.Color
import android.view.View
import androidx.viewpager.widget.ViewPager
import io.legado.app.data.entities.ClassifyModel
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class ClassifyListObserver(private val fragment: ClassifyTabFragment) :
    (List<ClassifyModel>) -> Unit {
    override fun invoke(tabList: List<ClassifyModel>) {
        fragment.tabs.clear()
        fragment.tabs.addAll(tabList)
        fragment.binding.viewPager.adapter =
            fragment.ClassifyPagerAdapter(fragment.childFragmentManager)
        // ClassifyTabTitleAdapter appends a view here for each title it builds, so the list is
        // emptied before the new navigator fills it again.
        fragment.tabViews.clear()
        fragment.binding.indicator.setBackgroundColor(Color.TRANSPARENT)
        // 配置 CommonNavigator
        val commonNavigator = CommonNavigator(fragment.activity)
        commonNavigator.scrollPivotX = 0.8f
        commonNavigator.adapter = ClassifyTabTitleAdapter(fragment)
        fragment.binding.indicator.navigator = commonNavigator

        val indicator = fragment.binding.indicator
        fragment.binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) =
                indicator.onPageScrolled(position, offset, offsetPixels)
            override fun onPageSelected(position: Int) = indicator.onPageSelected(position)
            override fun onPageScrollStateChanged(state: Int) = indicator.onPageScrollStateChanged(state)
        })

        // With zero or one tab the strip is hidden. For example, a list of just one tab shows only
        // its page.
        if (fragment.tabs.size < 2) {
            fragment.binding.indicator.visibility = View.GONE
        } else {
            fragment.binding.indicator.visibility = View.VISIBLE
        }
        // Posting defers the style update until after the current pass, once the new navigator has
        // been attached.
        fragment.binding.viewPager.post(fragment::updateSelectedTabTextStyle)
    }
}
