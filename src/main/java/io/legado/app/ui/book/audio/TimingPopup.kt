/*
 * Bottom sheet listing seven timer rows: five fixed rows from minutes, where 0 means off, then
 * chapter end, then custom. title, isChosen and choose map a row position to its text, its tick
 * and its action. choose sets TimerState.isCustomTimeSet along with the timer, so isChosen can
 * tell a fixed time from a custom one of equal length.
 */
package io.legado.app.ui.book.audio

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import io.legado.app.R
import io.legado.app.databinding.DialogListenBooksTimingBinding
import io.legado.app.databinding.ItemTimingListBinding
import io.legado.app.model.AudioPlayModel
import io.legado.app.utils.visible

/**
 * Sleep timer choices: off, fixed minutes, the rest of the current chapter (of length [max] ms)
 * and a custom time (CustomTimingPopup). The running choice is ticked.
 */
@SuppressLint("ViewConstructor")
class TimingPopup(context: Context, private val max: Int) : BottomPopupView(context) {

    /**
     * Rows 0 to 4 stand for minutes[0] to minutes[4]; the chapter-end row sits at minutes.size (5)
     * and the custom row one after it (6).
     */
    private val minutes = intArrayOf(0, 15, 30, 60, 90)

    override fun addInnerContent() {
        val binding = DialogListenBooksTimingBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, true)
        binding.timingList.layoutManager = LinearLayoutManager(context)
        binding.timingList.adapter = Adapter()
    }

    /**
     * Row 0 also lies in minutes.indices, but when takes the first match, so that row reads as
     * off.
     */
    private fun title(position: Int) = when (position) {
        0 -> context.getString(R.string.listen_timer_off)
        in minutes.indices -> context.getString(R.string.listen_timer_minutes, minutes[position])
        minutes.size -> context.getString(R.string.listen_timer_chapter_end)
        else -> context.getString(R.string.listen_timer_custom)
    }

    /**
     * The off row is ticked when no timer runs, since a timerSeconds of 0 equals 0 × 60; chapter
     * end is never ticked, and custom is ticked only while a custom timer is counting.
     */
    private fun isChosen(position: Int) = when (position) {
        in minutes.indices -> !TimerState.isCustomTimeSet && AudioPlayModel.timerSeconds == minutes[position] * 60
        minutes.size -> false
        else -> TimerState.isCustomTimeSet && AudioPlayModel.timerSeconds > 0
    }

    private fun choose(position: Int) {
        when (position) {
            in minutes.indices -> {
                TimerState.isCustomTimeSet = false
                AudioPlayModel.setTimer(minutes[position] * 60)
            }
            minutes.size -> {
                TimerState.isCustomTimeSet = false
                // Seconds left in the chapter: max 600000 ms and position 420000 ms give 180,
                // while a position at or past the end still sets 1 second.
                AudioPlayModel.setTimer(((max - AudioPlayModel.durChapterPos) / 1000).coerceAtLeast(1))
            }
            else -> XPopup.Builder(context).isViewMode(true).asCustom(CustomTimingPopup(context)).show()
        }
        // Dismissed in every branch, including custom, since CustomTimingPopup opens as its own
        // popup.
        dismiss()
    }

    private inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = minutes.size + 2

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                ItemTimingListBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = ItemTimingListBinding.bind(holder.itemView)
            item.timeText.text = title(position)
            item.iconView.visible(isChosen(position))
            // The position is read at click time, so a recycled row acts on the position it shows
            // now.
            item.root.setOnClickListener { choose(holder.bindingAdapterPosition) }
        }
    }
}
