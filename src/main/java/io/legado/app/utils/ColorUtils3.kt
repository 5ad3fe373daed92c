/*
 * Colour helpers that change brightness or alpha while keeping the colour's other channels.
 */
package io.legado.app.utils

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import kotlin.math.max
import kotlin.math.min

object ColorUtils3 {

    /**
     * Scales the HSV value channel; for example, brightness 0.5 turns a value of 0.8 into 0.4. The
     * original alpha is put back over HSVToColor's RGB bits. A brightness of exactly 1 returns the
     * input unchanged.
     */
    @ColorInt
    fun adjustBrightness(@FloatRange(from = 0.0, to = 2.0) brightness: Float, @ColorInt color: Int): Int {
        if (brightness == 1f) return color
        val alpha = Color.alpha(color)
        val hsv = floatArrayOf(0f, 0f, 0f)
        Color.colorToHSV(color, hsv)
        hsv[2] *= brightness
        return alpha shl 24 or (0x00ffffff and Color.HSVToColor(hsv))
    }

    @ColorInt
    fun toOpaque(
        @ColorInt color: Int,
    ): Int {
        val opacity = 1f
        val alphaInt = (opacity * 255).toInt()
        val boundedAlphaInt = min(255, max(0, alphaInt))
        // The opacity is fixed at 1, so the top byte always becomes 0xFF and only RGB is kept.
        val opaqueColor = color and 0x00ffffff or (boundedAlphaInt shl 24)
        return opaqueColor
    }

}
