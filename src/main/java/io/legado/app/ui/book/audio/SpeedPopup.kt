/*
 * Bottom sheet whose slider starts at the player's current speed and sends each later change
 * straight to AudioPlayModel, with a label beside it showing the speed.
 */
package io.legado.app.ui.book.audio

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import com.lxj.xpopup.core.BottomPopupView
import io.legado.app.databinding.DialogListenBooksPlaybackSpeedBinding
import io.legado.app.model.AudioPlayModel

/** Playback speed from 0.5 to 3.0 in steps of 0.25; each change goes to the player. */
@SuppressLint("ViewConstructor")
class SpeedPopup(context: Context) : BottomPopupView(context) {

    /**
     * Assigned in addInnerContent and unset until then.
     */
    lateinit var binding: DialogListenBooksPlaybackSpeedBinding

    override fun addInnerContent() {
        binding = DialogListenBooksPlaybackSpeedBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, true)
        binding.speedSlider.run {
            valueFrom = 0.5f
            valueTo = 3f
            stepSize = 0.25f
            value = AudioPlayModel.playSpeed
            // A Float prints with its decimal part, so 1 reads "1.0X" and 1.25 reads "1.25X".
            binding.valueText.text = "${value}X"
            // Added after value is set, so opening the popup does not call setSpeed; after that,
            // every step of a drag calls it.
            addOnValueChangeListener { _, value, _ ->
                binding.valueText.text = "${value}X"
                AudioPlayModel.setSpeed(value)
            }
        }
    }
}
