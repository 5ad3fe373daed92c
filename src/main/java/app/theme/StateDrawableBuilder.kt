/*
 * Builds a StateListDrawable of rounded rectangles, one GradientDrawable per view state, from
 * per-state fill, stroke width and stroke colour fields that share one corner radius. The
 * has-flags choose which rows buildStateListDrawable adds, and a default row built from the normal
 * fields is added last. setStrokeColor and setStrokeWidth copy the normal value into other states,
 * so call them before setting any per-state value they would overwrite.
 */
package app.theme

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import androidx.annotation.ColorInt
import androidx.annotation.Dimension

class StateDrawableBuilder {
        var normalFill = 0
        var enabledFill = 0
        var pressedFill = 0
        var selectedFill = 0
        var checkedFill = 0
        var normalStrokeWidth = 0
        var enabledStrokeWidth = 0
        var pressedStrokeWidth = 0
        var selectedStrokeWidth = 0
        var checkedStrokeWidth = 0
        var normalStrokeColor = 0
        var enabledStrokeColor = 0
        var pressedStrokeColor = 0
        var selectedStrokeColor = 0
        var checkedStrokeColor = 0
        var cornerRadius = 0
        var hasPressedState = false
        var hasCheckedState = false
        var hasEnabledState = false
        var hasSelectedState = false
        /**
         * Either this flag or hasCheckedState adds the checked row.
         */
        var hasCheckedAltState = false

        companion object {
            /**
             * Returns a new rectangle with the given corner radius, fill colour and stroke; each
             * call makes a separate drawable, so rows never share one.
             */
            @JvmStatic
            fun createShapeDrawable(
                radius: Int,
                fill: Int,
                strokeWidth: Int,
                strokeColor: Int
            ): GradientDrawable {
                val drawable = GradientDrawable()
                drawable.shape = GradientDrawable.RECTANGLE
                drawable.setStroke(strokeWidth, strokeColor)
                drawable.cornerRadius = radius.toFloat()
                drawable.setColor(fill)
                return drawable
            }
        }

        fun buildStateListDrawable(): StateListDrawable {
            val stateListDrawable = StateListDrawable()
            // hasEnabledState controls the disabled row (minus state_enabled), drawn with the
            // enabled fields. StateListDrawable uses the first row that matches, so this row beats
            // pressed, selected and checked.
            if (hasEnabledState) {
                val drawable = createShapeDrawable(
                    cornerRadius,
                    enabledFill,
                    enabledStrokeWidth,
                    enabledStrokeColor
                )
                stateListDrawable.addState(intArrayOf(-android.R.attr.state_enabled), drawable)
            }
            if (hasPressedState) {
                val drawable = createShapeDrawable(
                    cornerRadius,
                    pressedFill,
                    pressedStrokeWidth,
                    pressedStrokeColor,

                )
                stateListDrawable.addState(intArrayOf(android.R.attr.state_pressed), drawable)
            }
            if (hasSelectedState) {
                val drawable = createShapeDrawable(
                    cornerRadius,
                    selectedFill,
                    selectedStrokeWidth,
                    selectedStrokeColor,
                )
                stateListDrawable.addState(intArrayOf(android.R.attr.state_selected), drawable)
            }
            if (hasCheckedState || hasCheckedAltState) {
                val drawable = createShapeDrawable(
                    cornerRadius,
                    checkedFill,
                    checkedStrokeWidth,
                    checkedStrokeColor,
                    )
                stateListDrawable.addState(intArrayOf(android.R.attr.state_checked), drawable)
            }
            // The empty state set matches every view state, so it must be added after the specific
            // rows or it would hide them.
            val drawable = createShapeDrawable(
                cornerRadius,
                normalFill,
                normalStrokeWidth,
                normalStrokeColor,
            )
            stateListDrawable.addState(intArrayOf(), drawable)
            return stateListDrawable
        }

        /**
         * pressedStrokeColor is always overwritten, while enabled and selected keep their colour
         * when their flag is set, and checkedStrokeColor is not touched. Example: with
         * hasSelectedState true and selectedStrokeColor blue, setStrokeColor(red) leaves selected
         * blue and makes pressed red.
         */
        fun setStrokeColor(@ColorInt color: Int) {
            normalStrokeColor = color
            if (!hasEnabledState) {
                enabledStrokeColor = normalStrokeColor
            }
            pressedStrokeColor = normalStrokeColor
            if (!hasSelectedState) {
                selectedStrokeColor = normalStrokeColor
            }
        }

        /**
         * Overwrites all five widths, including any per-state width set earlier.
         */
        fun setStrokeWidth(@Dimension(unit = Dimension.PX) width: Int) {
            normalStrokeWidth = width
            enabledStrokeWidth = normalStrokeWidth
            pressedStrokeWidth = enabledStrokeWidth
            selectedStrokeWidth = pressedStrokeWidth
            checkedStrokeWidth = selectedStrokeWidth
        }

    }
