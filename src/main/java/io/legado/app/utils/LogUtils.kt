/*
 * Forwards debug messages to Android's Log, callable statically from Java.
 */
package io.legado.app.utils

import android.util.Log

object LogUtils {
    @JvmStatic
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
