/*
 * Creates bold, scaled title views for the top ranking tabs, reading titles from the fragment's
 * tabList each time the navigator asks. Each view gets 15dp of side padding and a click listener
 * bound to its index, and is appended to tabTitleViewList.
 */
package io.legado.app.ui.main.ranking

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import io.legado.app.R
import io.legado.app.ui.book.toc.TabClickListener
import io.legado.app.ui.widget.DensityUtils
import io.legado.app.ui.widget.text.ChineseConverter
import io.legado.app.ui.widget.text.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class RankingTabTitleAdapter(private val tabFragment: RankingTabFragment): net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
    /**
     * The count reads tabList live, so the list must not change after attaching unless the
     * navigator is told to refresh.
     */
    override fun getCount(): Int  = tabFragment.tabList.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
        val colorTransitionPagerTitleView = ScaleTransitionPagerTitleView(context)
        colorTransitionPagerTitleView.apply {
            // In non-simplified mode titles go through chinese2, not the convert call used by the
            // category adapter.
            text = if (ChineseConverter.isSimplified()) tabFragment.tabList[index].title else ChineseConverter.chinese2(tabFragment.tabList[index].title)
            textSize = 22f
            normalColor = Color.parseColor("#9A9A99")
            selectedColor = tabFragment.resources.getColor(R.color.primaryText)
            minScale = 0.8f
            setTypeface(null, Typeface.BOLD)
            setOnClickListener(TabClickListener(tabFragment, index, 2))
        }
        // Applied after the apply block, so it replaces any padding the view set for itself: 15dp
        // on each side and none on the top or bottom.
        colorTransitionPagerTitleView.setPadding(
            DensityUtils.dpToPx(tabFragment.requireContext(), 15f), 0,
            DensityUtils.dpToPx(tabFragment.requireContext(), 15f), 0
        )
        // The fragment relies on tabTitleViewList matching the tab order, index for index.
        tabFragment.tabTitleViewList.add(colorTransitionPagerTitleView)
        return colorTransitionPagerTitleView
    }

    override fun getIndicator(context: Context): IPagerIndicator? {
        // No indicator line is drawn, so selection shows only through color and scale.
        return null
    }
}
