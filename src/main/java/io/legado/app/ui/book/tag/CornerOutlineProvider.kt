/*
 * Supplies a rounded-rectangle outline sized to the stored view's measured width and height.
 */
package io.legado.app.ui.book.tag

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import io.legado.app.ui.widget.DensityUtils

class CornerOutlineProvider(private val view: View, private val cornerRadius: Int) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        // The radius is kept in dp and converted to pixels with the passed view's context on every
        // call.
        outline.setRoundRect(
            0,
            0,
            this.view.measuredWidth,
            this.view.measuredHeight,
            DensityUtils.dpToPxFloat(view.context, this.cornerRadius.toFloat())
        )
    }

}
