/*
 * Draws a 270° arc. While the view is shown, onDraw advances the arc's start by 10° and schedules
 * another frame itself. Rotation therefore lasts only as long as frames keep being drawn.
 */
package io.legado.app.ui.widget.anima

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import io.legado.app.R

/**
 * Spinner: an arc turning while the view is shown.
 */
class RotateLoading(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
        color = context.getColor(R.color.tomato_day_accent)
    }
    private val rect = RectF()
    private var degree = 0f

    override fun onDraw(canvas: Canvas) {
        val inset = paint.strokeWidth
        // The inset equals the stroke width, so the stroke is not clipped at the view's edges.
        rect.set(inset, inset, width - inset, height - inset)
        canvas.drawArc(rect, degree, 270f, false, paint)
        if (isShown) {
            // The modulo keeps the angle within 0 up to 360.
            degree = (degree + 10f) % 360f
            postInvalidateOnAnimation()
        }
    }
}
