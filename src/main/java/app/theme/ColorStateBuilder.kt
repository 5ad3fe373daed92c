/*
 * Builds a ColorStateList from one base colour plus optional disabled, pressed, selected and
 * checked colours. Each optional colour is used only when its has-flag is true, and normalColor
 * takes its place otherwise. Callers set the flags and colours directly, then call
 * buildColorStateList.
 */
package app.theme

import android.content.res.ColorStateList
import androidx.annotation.ColorInt

/**
     * 禁用、点击、选中色未设置时会跟随normalColor
     */
    class ColorStateBuilder {
        @JvmField
        var normalColor = 0
        var disabledColor = 0
        var pressedColor = 0
        var selectedColor = 0
        var checkedColor = 0
        var hasDisabledColor = false
        var hasPressedColor = false
        var hasSelectedColor = false
        var hasCheckedColor = false

        /**
         * Copies the new colour into the disabled, pressed and selected slots whose flag is false;
         * checkedColor is left as it is.
         */
        fun setNormalColor(@ColorInt color: Int) {
            normalColor = color
            if (!hasDisabledColor) {
                disabledColor= normalColor
            }
            if (!hasPressedColor) {
                pressedColor = normalColor
            }
            if (!hasSelectedColor) {
                selectedColor = normalColor
            }
        }

        fun buildColorStateList(): ColorStateList {
            val colors = intArrayOf(
                if (hasDisabledColor) disabledColor else normalColor,
                if (hasPressedColor) pressedColor else normalColor,
                if (hasSelectedColor) selectedColor else normalColor,
                normalColor,
                if (hasCheckedColor) checkedColor else normalColor,
                normalColor
            )
            // ColorStateList takes the first row that matches, so disabled wins over pressed, and
            // the empty last row is the default for any other state.
            val states = arrayOf(
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf(android.R.attr.state_selected),
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(android.R.attr.state_checked),
                intArrayOf()
            )
            return ColorStateList(states, colors)
        }
    }
