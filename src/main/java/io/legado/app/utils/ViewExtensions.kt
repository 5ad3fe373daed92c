/*
 * Shorthands for view visibility, several of them aliases of visible or gone, plus an edge-glow
 * colour for RecyclerView.
 */
package io.legado.app.utils

import android.view.View
import android.widget.EdgeEffect
import androidx.recyclerview.widget.RecyclerView

fun View.gone() {
    visibility = View.GONE
}

fun View.gone(gone: Boolean) {
    visibility = if (gone) View.GONE else View.VISIBLE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * visible(false) uses GONE, so the view gives up its layout space.
 */
fun View.visible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * INVISIBLE hides the view but keeps its space in the layout.
 */
fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.setVisible(visible: Boolean) = visible(visible)

fun View.setGone(gone: Boolean) = gone(gone)

fun View.show(show: Boolean) = visible(show)

fun View.beVisible() = visible()

fun View.beInvisible() = invisible()

fun RecyclerView.setEdgeEffectColor(color: Int) {
    // Only edge effects created after this call get the colour, since it lives in the replacing
    // factory.
    edgeEffectFactory = object : RecyclerView.EdgeEffectFactory() {
        override fun createEdgeEffect(view: RecyclerView, direction: Int): EdgeEffect =
            EdgeEffect(view.context).apply { this.color = color }
    }
}
