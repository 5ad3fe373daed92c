/*
 * Switches the info screen to its loading state and then refreshes the activity's shelf buttons.
 */
package io.legado.app.ui.book.info.audio

import android.view.View
import io.legado.app.databinding.ActivityAudioBookInfoBinding

class ShowLoadingAction(private val binding: ActivityAudioBookInfoBinding, private val activity: AudioBookInfoActivity) : () -> Unit {
    override fun invoke() {
        // INVISIBLE rather than GONE keeps the play icon's space, so the layout does not shift
        // while the animation shows.
        binding.playImage.visibility = View.INVISIBLE
        binding.loadingAnimation.visibility = View.VISIBLE
        binding.loadingAnimation.d()
        activity.updateShelfButtons()
    }
}
