/*
 * Passes the width spec as both specs, so the height measures the same as the width.
 */
package io.legado.app.ui.widget.image

import android.content.Context
import android.util.AttributeSet

/**
 * Cover as tall as it is wide.
 */
class SquareImageView(context: Context, attrs: AttributeSet? = null) : CoverImageView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
