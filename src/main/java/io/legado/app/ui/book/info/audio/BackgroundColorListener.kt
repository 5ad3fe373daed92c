/*
 * Styles the audio book info screen from a cover color. Night theme gives a black title bar and a
 * transparent background. Otherwise a gradient built from the color fades in.
 */
package io.legado.app.ui.book.info.audio

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import io.legado.app.R
import io.legado.app.help.config.AppConfig
import io.legado.app.ui.book.info.BookCoverHelper

class BackgroundColorListener(val activity: AudioBookInfoActivity) : BookCoverHelper.OnCoverColorListener {
    override fun onCoverColor(color: String?, bitmap: Bitmap?) {
        // A null bitmap leaves every view unchanged, even when a color is passed.
        if (bitmap != null){
            // The gradient runs from bottom-left to top-right, from the color to the same color
            // with a 70 hex alpha prefix, so #1A2B3C pairs with #701A2B3C; a null color uses fixed
            // fallbacks.
            val gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.BL_TR, intArrayOf(
                    Color.parseColor(color?:"#001138"),
                    Color.parseColor(color?.replace("#", "#70")?: "#929FBD")
                )
            )
            var bg  = activity.binding.backgroundLayout
            if (AppConfig.isNightTheme(activity.baseContext)) {
                activity.binding.bookDetailTitle.viewBackground.setBackgroundColor(ContextCompat.getColor(activity.baseContext,android.R.color.black))
                bg.setBackgroundColor(ContextCompat.getColor(activity.baseContext, R.color.transparent))
            } else {
                // Starting at alpha 0 and animating to 1 over 1000 ms fades the new gradient in.
                bg.alpha = 0f
                bg.background = gradientDrawable
                bg.animate().alpha(1f).setDuration(1000).start()
                activity.binding.bookDetailTitle.viewBackground.setBackgroundColor(Color.parseColor(color ?: "#001138"))
            }
        }
    }
}
