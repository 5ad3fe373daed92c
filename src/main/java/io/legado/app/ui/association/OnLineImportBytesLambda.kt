/*
 * Passes bytes to success unchanged, once, and returns nothing.
 */
package io.legado.app.ui.association

fun OnLineImportBytesLambda(success: (ByteArray) -> Unit, bytes: ByteArray) {
    success.invoke(bytes)
}
