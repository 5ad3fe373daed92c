/*
 * Supplies the tab strip of the audio book info screen, with one title per entry in the activity's
 * tab list and a single underline indicator. Each title is wired to a TabClickListener in activity
 * mode, so a tap switches the view pager page and logs the tab. The indicator and titles both take
 * the theme's primary text color for the selected state.
 */
package io.legado.app.ui.book.info.audio

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import fe.a_2
import fe.c_2
import fe.d
import io.legado.app.R
import io.legado.app.ui.widget.text.ChineseConverter
import io.legado.app.utils.ColorUtils2
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class TabIndicatorAdapter(private val activity: AudioBookInfoActivity) :
    a_2() {
    
    override fun a(): Int {
        return activity.tabs.size
    }
    
    override fun b(context: Context): c_2 {
        val indicator = LinePagerIndicator(context)
        // Exact mode makes the line use the fixed lineWidth set below instead of matching the
        // title's width.
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        // sizes given in dp, converted to px for this context
        indicator.lineHeight = gb.b.i(context, 2.0).toFloat()
        indicator.lineWidth = gb.b.i(context, 20.0).toFloat()
        indicator.roundRadius = gb.b.i(context, 1.0).toFloat()
        indicator.startInterpolator = AccelerateInterpolator()
        indicator.endInterpolator = DecelerateInterpolator(2f)
        ColorUtils2.getColor(activity, R.color.primaryText).let {
            indicator.setColors(it)
        }
        return indicator
    }
    
    override fun c(context: Context, index: Int): d {
        return SimplePagerTitleView(context).apply {
            val raw = activity.tabs[index].title
            // Titles go through the Chinese converter unless it is disabled, so the tab text
            // follows the user's script setting.
            text = if (ChineseConverter.isDisabled()) {
                raw
            } else {
                ChineseConverter.convert(raw)
            }
            textSize = 16f
            // Unselected titles use a fixed gray. The selected color follows the theme resource,
            // so it changes with the theme.
            normalColor = Color.parseColor("#9A9A99")
            selectedColor = activity.resources.getColor(R.color.primaryText)
            setTypeface(null, Typeface.BOLD)
            setOnClickListener(
                TabClickListener(
                    activity,
                    index,
                    TabClickListener.MODE_ACTIVITY
                )
            )
        }
    }
}
