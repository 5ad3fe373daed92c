package io.legado.app.utils

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

/** Tints a drawable in one colour without touching other users of its state. */
object DrawableTinter {
    fun tint(drawable: Drawable, color: Int) {
        // mutate() gives the drawable its own state, so other drawables from the same resource
        // keep their colour.
        DrawableCompat.setTint(drawable.mutate(), color)
    }
}
