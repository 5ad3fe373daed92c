package io.legado.app.ui.main.ranking

import android.content.Context
import android.graphics.Color
import io.legado.app.R
import io.legado.app.data.entities.CategoryItem
import io.legado.app.ui.widget.text.ChineseConverter
import io.legado.app.ui.widget.text.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * Builds one scaling title per category. Each created view is also recorded in the fragment's
 * titleViews, in index order.
 */
class CategoryTitleAdapter(
    val fragment: RankingSubTabFragment,
    val categories: List<CategoryItem>
): net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
    override fun getCount(): Int  = categories.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
        val colorTransitionPagerTitleView = ScaleTransitionPagerTitleView(context)
        colorTransitionPagerTitleView.apply {
            // Titles arrive in simplified Chinese and are converted only when the app is not set
            // to simplified.
            text = if (ChineseConverter.isSimplified()) categories[index].title else ChineseConverter.convert(categories[index].title.orEmpty())
            textSize = 19f
            normalColor = Color.parseColor("#9A9A99")
            selectedColor = fragment.resources.getColor(R.color.primaryText)
            minScale = 0.8f
            // The index passed here must match the pager page for this category. (ClickDispatcher's
            // ranking branch, written out while ClickDispatcher waits for the classify part.)
            setOnClickListener { fragment.binding.viewPager.currentItem = index }
        }
        fragment.titleViews.add(colorTransitionPagerTitleView)
        return colorTransitionPagerTitleView
    }

    /**
     * Returning null means no underline indicator is drawn; only the title color and scale show
     * the selection.
     */
    override fun getIndicator(context: Context): IPagerIndicator? {
        return null
    }
}
