/*
 * Converts dp to pixels using the system display metrics.
 */
package io.legado.app.utils

import android.content.res.Resources
import android.util.TypedValue

/**
 * Truncates toward zero, so 1.5 px gives 1.
 */
fun Int.dpToPx(): Int = toFloat().dpToPx().toInt()

fun Float.dpToPx(): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)
