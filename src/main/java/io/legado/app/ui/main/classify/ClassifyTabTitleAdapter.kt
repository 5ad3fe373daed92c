/*
 * Supplies the navigator's tab titles, one per entry in fragment.tabs, read at the time each view
 * is built. Each title is bold, 21sp, and styled with normal and selected colors. Taps go to
 * TabClickListener with the tab's index. Each view is also recorded in fragment.tabViews, which
 * ClassifyListObserver clears before rebuilding.
 */
package io.legado.app.ui.main.classify

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import io.legado.app.R
import io.legado.app.ui.book.info.audio.TabClickListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import io.legado.app.ui.widget.text.ChineseConverter
import io.legado.app.ui.widget.text.ScaleTransitionPagerTitleView

class ClassifyTabTitleAdapter(val fragment: ClassifyTabFragment) : CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return fragment.tabs.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val titleView = ScaleTransitionPagerTitleView(context)
        // In simplified mode the stored name is shown as is; otherwise it passes through
        // ChineseConverter.convert.
        val isSimplifiedCircle = ChineseConverter.isSimplified()
        val tab = fragment.tabs[index]
        titleView.text =
            if (isSimplifiedCircle) tab.categoryName else ChineseConverter.convert(
                tab.categoryName
            )
        titleView.textSize = 21f
        titleView.normalColor = Color.parseColor("#9A9A99")
        titleView.selectedColor = fragment.resources.getColor(R.color.primaryText)
        titleView.minScale = 0.8f
        // 标题设为粗体
        titleView.setTypeface(null, Typeface.BOLD)
        titleView.setOnClickListener(TabClickListener(fragment, index, 1))
        // Views are appended in the order the navigator requests them, which is the order in which
        // fragment.tabViews lists them.
        fragment.tabViews.add(titleView)
        return titleView
    }

    override fun getIndicator(context: Context): IPagerIndicator? {
        // Returning null leaves the navigator without an indicator drawn under the titles.
        return null
    }
}
