/*
 * Lazily creates one Handler on the main looper for shared use.
 */
package io.legado.app.utils

import android.os.Handler
import android.os.Looper

object MainThreadHandler {
    val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }
}
