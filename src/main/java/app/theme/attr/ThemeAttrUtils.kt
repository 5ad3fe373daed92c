/*
 * Resolves colour attributes of the context's current theme.
 */
package app.theme.attr

import android.content.Context
import androidx.appcompat.R

/** Colours read from the context's theme attributes. */
object ThemeAttrUtils {

    /**
     * Reads the one requested attribute at index 0 and gives 0 (transparent) when the theme leaves
     * it unset; the finally block recycles the array even if reading throws.
     */
    private fun attrColor(context: Context, attr: Int): Int {
        val ta = context.theme.obtainStyledAttributes(intArrayOf(attr))
        return try {
            ta.getColor(0, 0)
        } finally {
            ta.recycle()
        }
    }

    @JvmStatic
    fun getPrimaryColor(context: Context) = attrColor(context, R.attr.colorPrimary)

    @JvmStatic
    fun getBackgroundColor(context: Context) = attrColor(context, android.R.attr.colorBackground)
}
