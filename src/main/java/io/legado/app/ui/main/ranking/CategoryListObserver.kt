/*
 * Stores each loaded ranking model on the sub-tab fragment and, when it has at least one category,
 * rebuilds the category strip and the pager from that same list. A CommonNavigator gets a
 * CategoryTitleAdapter, the pager is linked to the indicator, and a RankingPagerAdapter drives the
 * pages, so titles and pages line up by index.
 */
package io.legado.app.ui.main.ranking

import android.view.View
import indicator.MagicIndicatorPageListener
import io.legado.app.data.entities.RankingModel
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class CategoryListObserver(private val subTabFragment: RankingSubTabFragment) : (RankingModel?) -> Unit {
    override fun invoke(ranking: RankingModel?) {
        // The model is stored even when it is null or has no categories; in that case the strip
        // and the pager keep their previous state.
        subTabFragment.rankingModel = ranking
        if (ranking != null && ranking.category_list?.isNullOrEmpty() == false) {
            val categories = ranking.category_list!!
            val fragment = subTabFragment
            // Cleared before the new adapter refills it, since CategoryTitleAdapter appends one
            // view for each title it creates.
            fragment.titleViews.clear()
            fragment.binding.tabLayout.setBackgroundColor(0)
            val commonNavigator = CommonNavigator(fragment.activity)
            commonNavigator.adapter = CategoryTitleAdapter(subTabFragment, categories)
            fragment.binding.tabLayout.navigator = commonNavigator
            fragment.binding.viewPager.addOnPageChangeListener(MagicIndicatorPageListener(fragment.binding.tabLayout))
            // A single category hides the strip: size 1 gives GONE, size 2 gives VISIBLE.
            if (categories.size < 2) fragment.binding.tabLayout.visibility = View.GONE else fragment.binding.tabLayout.visibility = View.VISIBLE
            fragment.binding.viewPager.adapter = subTabFragment.RankingPagerAdapter(fragment.childFragmentManager, categories)
        }
    }

}
