// Replaces NiftySlider (com.github.litao:NiftySlider, served by no registry here): a slider of
// float values from valueFrom to valueTo in steps of stepSize, on the platform SeekBar.
package com.litao.slider

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import kotlin.math.roundToInt

class NiftySlider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SeekBar(context, attrs) {

    fun interface OnValueChangeListener {
        fun onValueChange(slider: NiftySlider, value: Float, fromUser: Boolean)
    }

    private val listeners = ArrayList<OnValueChangeListener>()

    var valueFrom = 0f
        set(v) { field = v; upMax() }
    var valueTo = 1f
        set(v) { field = v; upMax() }
    var stepSize = 0.1f
        set(v) { field = v; upMax() }

    var value: Float
        get() = valueFrom + progress * stepSize
        set(v) { progress = ((v - valueFrom) / stepSize).roundToInt() }

    init {
        setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) =
                listeners.forEach { it.onValueChange(this@NiftySlider, value, fromUser) }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    fun addOnValueChangeListener(listener: OnValueChangeListener) {
        listeners.add(listener)
    }

    private fun upMax() {
        max = ((valueTo - valueFrom) / stepSize).roundToInt()
    }
}
