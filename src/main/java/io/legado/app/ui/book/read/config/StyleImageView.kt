/*
 * An image view that draws a rectangular border over its image. Its colour and width are set from
 * outside, and each setter redraws the view.
 */
package io.legado.app.ui.book.read.config

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** A preset style's thumbnail with a border marking the selected one. */
class StyleImageView(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {

    /**
     * The paint starts transparent, so no border is visible until setBorderColor is called.
     */
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; color = Color.TRANSPARENT }

    fun setBorderColor(color: Int) {
        borderPaint.color = color
        invalidate()
    }

    fun setBorderWidth(width: Int) {
        borderPaint.strokeWidth = width.toFloat()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The stroke is centred on the rectangle's edges, so insetting by half its width keeps the
        // line inside the view. For example, width 4 gives a 2-pixel inset.
        val half = borderPaint.strokeWidth / 2
        canvas.drawRect(half, half, width - half, height - half, borderPaint)
    }
}
