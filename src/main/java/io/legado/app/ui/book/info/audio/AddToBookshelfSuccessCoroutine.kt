/*
 * Calls the optional success callback if one was given; null does nothing.
 */
package io.legado.app.ui.book.info.audio

fun addToBookshelfSuccessCoroutine(
    success: (() -> Unit)?
) {
    success?.invoke()
}
