/*
 * Calls the optional success callback when present; null is ignored.
 */
package io.legado.app.ui.book.info.audio

fun delBookFromShelfSuccessCoroutine(
    success: (() -> Unit)?
) {
    success?.invoke()
}
