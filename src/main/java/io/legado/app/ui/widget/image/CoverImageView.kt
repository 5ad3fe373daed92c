/*
 * Shows a divider-colour placeholder, cropped to fill, and writes the book's name and author over
 * it on each draw. load stores the path, name and author, sets the name as the content
 * description, and redraws.
 */
package io.legado.app.ui.widget.image

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import io.legado.app.R

/**
 * Book cover: the default cover (a plain block) with the book's name and author written on it.
 */
open class CoverImageView(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(R.color.secondaryText)
        textAlign = Paint.Align.CENTER
        textSize = 12 * resources.displayMetrics.scaledDensity
    }
    /**
     * Readable from outside, but only set through load.
     */
    var path: String? = null
        private set
    private var name: String? = null
    private var author: String? = null

    init {
        scaleType = ScaleType.CENTER_CROP
        setImageResource(R.color.divider)
    }

    fun load(path: String?, name: String?, author: String?, origin: String?, loadOnlyWifi: Boolean) {
        this.path = path
        this.name = name
        this.author = author
        contentDescription = name
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The name sits at one third and the author at two thirds of the height. x is the centre
        // because the paint aligns text centred.
        name?.let { canvas.drawText(it, width / 2f, height / 3f, textPaint) }
        author?.let { canvas.drawText(it, width / 2f, height * 2 / 3f, textPaint) }
    }
}
