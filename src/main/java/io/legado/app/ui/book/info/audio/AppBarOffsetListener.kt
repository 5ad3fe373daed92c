/*
 * Drives the audio book info title bar from the app bar's collapse offset. Each offset change sets
 * the title bar background alpha in proportion to the scroll. It also cross-fades between the
 * right text and the title text. The fade uses scrollOffset, which HeaderHeightListener records,
 * and tabIndex, both read from the activity.
 */
package io.legado.app.ui.book.info.audio

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.AppBarLayout
import io.legado.app.R
import kotlin.math.abs

/** 滚动偏移 → 标题栏透明度 + 文字颜色渐变 */
class AppBarOffsetListener(
    private val activity: AudioBookInfoActivity
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Distance over which the fade runs; ratio reaches 1 once the bar has scrolled this far,
        // and the background alpha is clamped there.
        val offsetRange = (activity.tabIndex - activity.scrollOffset).toFloat()
        val absOffset = abs(verticalOffset.toDouble()).toFloat()
        val ratio = absOffset / offsetRange
        val alphaRatio = if (ratio > 1.0f) 1.0f else ratio
        
        activity.binding.titleBar.viewBackground.setAlpha(alphaRatio)
        val halfHeight = offsetRange / 2
        // The curve is a triangle: 0 at rest, 1 at half the range, and back to 0 at the full range
        // and beyond. With a range of 200, offsets 50 and 150 both give 0.5, so the text alpha is
        // 127.
        val transition = when {
            absOffset > offsetRange -> 0.0f
            absOffset > halfHeight -> (offsetRange - absOffset) / halfHeight
            else -> absOffset / halfHeight
        }
        val isTitleShow = ratio > 0.5f
        val baseColor = ContextCompat.getColor(activity.baseContext, R.color.white)
        val colorWithAlpha = Color.argb(
            ((1.0f - transition) * 255).toInt(),
            Color.red(baseColor),
            Color.green(baseColor),
            Color.blue(baseColor)
        )
        
        // At half the range or less, the right text carries the faded colour and the title text
        // gets colour 0, which is transparent; past half they swap.
        if (isTitleShow) {
            activity.binding.titleBar.titleText.setTextColor(colorWithAlpha)
            activity.binding.titleBar.rightText.setTextColor(Color.alpha(0))
        } else {
            activity.binding.titleBar.titleText.setTextColor(Color.alpha(0))
            activity.binding.titleBar.rightText.setTextColor(colorWithAlpha)
        }
    }
}
