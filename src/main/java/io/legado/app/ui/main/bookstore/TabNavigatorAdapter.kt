/*
 * Builds the bookstore tab strip for a MagicIndicator common navigator from the fragment's
 * bookStoreModes list, with one scaling title per mode and a single line indicator. Titles and the
 * indicator colour follow the Chinese-script and night-theme settings as they stand when each view
 * is built. A tap on a title moves the fragment's pager through ClickDispatcher kind 0.
 */
package io.legado.app.ui.main.bookstore

import android.content.Context
import android.graphics.Color
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import io.legado.app.R
import io.legado.app.ui.widget.text.ChineseConverter
import io.legado.app.ui.widget.text.ScaleTransitionPagerTitleView
import io.legado.app.help.config.AppConfig
import io.legado.app.utils.dpToPx
import io.legado.app.utils.getCompatColor
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class TabNavigatorAdapter(private val fragment: BookstoreTabFragment) : CommonNavigatorAdapter() {

    override fun getCount(): Int {
        // The count is read live from bookStoreModes, and getTitleView indexes into the same list.
        return fragment.bookStoreModes.size
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        return LinePagerIndicator(context).apply {
            // MODE_EXACTLY draws the line at the fixed 22dp lineWidth instead of the title's
            // width, and each size is converted from dp to pixels.
            mode = LinePagerIndicator.MODE_EXACTLY
            yOffset = 6f.dpToPx().toFloat()
            lineHeight = 3f.dpToPx().toFloat()
            lineWidth = 22f.dpToPx().toFloat()
            roundRadius = 1f.dpToPx().toFloat()
            startInterpolator = AccelerateInterpolator()
            endInterpolator = DecelerateInterpolator(2.0f)
            setColors(
                fragment.getCompatColor(
                    if (!AppConfig.isNightTheme) {
                        R.color.tomato_day_accent
                    } else {
                        R.color.tomato_night_accent
                    }
                )
            )
        }
    }

    override fun getTitleView(context: Context, i: Int): IPagerTitleView {
        return ScaleTransitionPagerTitleView(context).apply {

            // Tab names are shown as stored when the converter reports simplified script, and
            // otherwise pass through ChineseConverter.convert.
            val name = if (ChineseConverter.isSimplified()) {
                fragment.bookStoreModes[i].tabName
            } else {
                ChineseConverter.convert(fragment.bookStoreModes[i].tabName)
            }

            text = name
            textSize = 18F

            // 默认颜色
            normalColor = Color.parseColor("#9A9A99")

            // 选中颜色
            selectedColor = fragment.resources.getColor(R.color.primaryText)

            typeface = fragment.sourceHanFont

            minScale = .8f

            // 点击事件: ClickDispatcher's kind 0, written out here while ClickDispatcher waits on
            // the skip list for its other kinds' classes (issues [classify] and [ranking]).
            setOnClickListener(ClickDispatcher(fragment, i, 0))
        }
    }
}
