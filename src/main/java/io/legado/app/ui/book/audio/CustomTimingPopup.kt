/*
 * Shows a bottom popup where the user picks hours and minutes on two wheels. Confirm passes both
 * values to a SleepModelClosePopup and closes this one, while cancel and the close icon only
 * dismiss it.
 */
package io.legado.app.ui.book.audio

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import io.legado.app.databinding.MainFraCustomTimeOffDialogNewBinding

@SuppressLint("ViewConstructor")
class CustomTimingPopup(context: Context) : BottomPopupView(context) {

    /**
     * Assigned in addInnerContent, so reading it before the popup builds its content throws.
     */
    lateinit var binding: MainFraCustomTimeOffDialogNewBinding

    /**
     * 通过这个方法，让子类实现添加自己的内容布局
     */
    override fun addInnerContent() {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val customView = bottomPopupContainer
        // Inflated against the container for layout params but not attached, so the next line adds
        // it by hand.
        binding = MainFraCustomTimeOffDialogNewBinding.inflate(layoutInflater, customView, false)
        customView.addView(binding.root)

        binding.hourWheel.setMaxWidthText("23 ...")
        binding.hourWheel.setSelectedTextBold(true)
        // Hours run 0..23 and minutes 0..59 in steps of 1.
        binding.hourWheel.setRange(0, 23, 1)
        binding.minuteWheel.setMaxWidthText("60 ...")
        binding.minuteWheel.setSelectedTextBold(true)
        binding.minuteWheel.setRange(0, 59, 1)

        binding.confirmText.setOnClickListener {
            // Both values are read when confirm is tapped: wheels at 1 and 30 give hour 1 and
            // minute 30.
            val minute = binding.minuteWheel.getCurrentItem<Int>()
            val hour = binding.hourWheel.getCurrentItem<Int>()
            XPopup.Builder(context)
                .autoDismiss(false)
                .isLightNavigationBar(true)
                .isViewMode(true)
                .autoOpenSoftInput(false)
                .hasStatusBarShadow(false)
                .isCoverSoftInput(false)
                .isLightStatusBar(true)
                .asCustom(
                    SleepModelClosePopup(context, hour, minute)
                )
                .show()
            dismiss()
        }
        binding.cancelText.setOnClickListener { dismiss() }
        binding.closeImage.setOnClickListener { dismiss() }
        // Cleared every time the content is built, before any confirm tap.
        TimerState.isCustomTimeSet = false
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
