package io.legado.app.utils

import android.app.Activity
import android.graphics.Color
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat

object StatusBarUtils {

    /** Lets the content run under the status bar. */
    fun enterFullScreen(activity: Activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
    }

    /** Colours the status bar (clear when [isTransparent] and [fullScreen]) with icons readable on [color]. */
    fun setStatusBarColorAuto(activity: Activity, color: Int, isTransparent: Boolean, fullScreen: Boolean) {
        val window = activity.window
        // A transparent bar is chosen only when both flags are set.
        window.statusBarColor = if (isTransparent && fullScreen) Color.TRANSPARENT else color
        // Luminance comes from color even when the bar is transparent; a value of 0.5 or more
        // gives dark icons.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars =
            ColorUtils.calculateLuminance(color) >= 0.5
    }
}
