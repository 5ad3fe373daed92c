/*
 * Bottom sheet that confirms a custom sleep timer; on confirm it records in TimerState whether the
 * timer is custom, then starts the timer in AudioPlayModel.
 */
package io.legado.app.ui.book.audio

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import com.lxj.xpopup.core.BottomPopupView
import io.legado.app.R
import io.legado.app.databinding.PopupSleepModelCloseBinding
import io.legado.app.model.AudioPlayModel

/** Confirms the custom sleep time of [hour] and [minute] and starts the timer. */
@SuppressLint("ViewConstructor")
class SleepModelClosePopup(context: Context, private val hour: Int, private val minute: Int) :
    BottomPopupView(context) {

    override fun addInnerContent() {
        val binding = PopupSleepModelCloseBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, true)
        binding.messageText.text = context.getString(R.string.listen_timer_confirm, hour, minute)
        binding.confirmText.setOnClickListener {
            // Zero hours and zero minutes count as not custom, so TimingPopup then ticks its off
            // row rather than its custom row.
            TimerState.isCustomTimeSet = hour + minute > 0
            // Timer length in seconds: 1 hour 30 minutes gives (1 × 60 + 30) × 60 = 5400.
            AudioPlayModel.setTimer((hour * 60 + minute) * 60)
            dismiss()
        }
        binding.cancelText.setOnClickListener { dismiss() }
    }
}
