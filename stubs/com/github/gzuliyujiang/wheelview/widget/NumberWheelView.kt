// Replaces NumberWheelView (com.github.gzuliyujiang:WheelView, served by no registry here): a
// wheel of whole numbers, on the platform NumberPicker (which measures its own width).
package com.github.gzuliyujiang.wheelview.widget

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.EditText
import android.widget.NumberPicker

class NumberWheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NumberPicker(context, attrs) {

    private var start = 0
    private var step = 1

    fun setRange(startValue: Int, endValue: Int, step: Int) {
        start = startValue
        this.step = step
        val count = (endValue - startValue) / step + 1
        displayedValues = null
        minValue = 0
        maxValue = count - 1
        displayedValues = Array(count) { (startValue + it * step).toString() }
    }

    fun setDefaultValue(value: Int) {
        this.value = (value - start) / step
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getCurrentItem(): T = (start + value * step) as T

    fun setMaxWidthText(text: String) {
        minimumWidth = Paint().also { it.textSize = textSize }.measureText(text).toInt()
    }

    /** The selected value is shown by the picker's text field. */
    fun setSelectedTextBold(bold: Boolean) {
        (0 until childCount).map { getChildAt(it) }.filterIsInstance<EditText>()
            .forEach { it.typeface = if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT }
    }
}
