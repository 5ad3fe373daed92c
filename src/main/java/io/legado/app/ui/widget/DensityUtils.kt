/*
 * Converts dp to pixels using the display's density.
 */
package io.legado.app.ui.widget

import android.content.Context
import android.util.TypedValue

object DensityUtils {

    @JvmStatic
    fun dpToPxFloat(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = dpToPxFloat(context, dp).toInt()

    @JvmStatic
    fun dpToPxInt(context: Context, dp: Float): Int = (dpToPxFloat(context, dp) + 0.5f).toInt()

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = dpToPxInt(context, dp)
}
