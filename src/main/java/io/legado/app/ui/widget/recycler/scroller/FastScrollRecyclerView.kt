/*
 * Draws a thumb over the list and takes over touches that start near the right edge.
 * onInterceptTouchEvent claims a down event within touchWidth of the edge. onTouchEvent then maps
 * each finger y to an item position until the finger lifts. The dragging flag carries that state
 * between the two methods.
 */
package io.legado.app.ui.widget.recycler.scroller

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.utils.dpToPx

/**
 * RecyclerView with a fast scroller: while enabled, a thumb on the right edge shows the position
 * and dragging it jumps through the list.
 */
class FastScrollRecyclerView(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    private var fastScrollEnabled = false
    private var dragging = false
    private val thumbWidth = 6.dpToPx()
    private val thumbHeight = 48.dpToPx()
    private val touchWidth = 24.dpToPx()
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = context.getColor(R.color.secondaryText) }

    fun setFastScrollEnabled(enabled: Boolean) {
        fastScrollEnabled = enabled
        invalidate()
    }

    /**
     * There is no thumb and no drag while the content fits inside the view.
     */
    private val canFastScroll
        get() = fastScrollEnabled && computeVerticalScrollRange() > height

    override fun draw(c: Canvas) {
        super.draw(c)
        if (!canFastScroll) return
        val range = computeVerticalScrollRange() - computeVerticalScrollExtent()
        // The thumb moves with the offset: height 1000, thumb 144 and offset 500 of a range of
        // 1000 give top 428. coerceAtLeast(1) avoids dividing by zero.
        val top = (height - thumbHeight) * computeVerticalScrollOffset() / range.coerceAtLeast(1)
        c.drawRect((width - thumbWidth).toFloat(), top.toFloat(), width.toFloat(), (top + thumbHeight).toFloat(), thumbPaint)
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (e.action == MotionEvent.ACTION_DOWN && canFastScroll && e.x >= width - touchWidth) {
            dragging = true
            return true
        }
        return super.onInterceptTouchEvent(e)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean {
        if (!dragging) return super.onTouchEvent(e)
        val count = adapter?.itemCount ?: 0
        if (count > 0) {
            // A finger at half height over 101 items scrolls to item 50.
            scrollToPosition(((e.y / height).coerceIn(0f, 1f) * (count - 1)).toInt())
        }
        // The flag is cleared after the last scroll, so the lift position is still applied.
        if (e.action == MotionEvent.ACTION_UP || e.action == MotionEvent.ACTION_CANCEL) dragging = false
        invalidate()
        return true
    }
}
