/*
 * Long-press handler for chapter rows that shows the chapter's display title as a toast. The row
 * is looked up by the holder's current layout position. MODE_AUDIO reads from an
 * AudioChapterAdapter, whose items wrap a chapter. Any other mode treats the adapter as a
 * ChapterListAdapter.
 */
package io.legado.app.ui.book.info.audio

import android.view.View
import io.legado.app.base.adapter.DiffRecyclerAdapter
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.ui.book.toc.ChapterListAdapter
import io.legado.app.utils.toastOnUi

class ChapterLongClickListener(private val adapter: DiffRecyclerAdapter<*, *>, private val holder: ItemViewHolder, private val mode: Int) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        // The mode must match the real adapter type, or the cast throws. If no item exists at that
        // position, nothing is shown.
        when (mode) {
            MODE_AUDIO -> {
                (adapter as AudioChapterAdapter).getItem(holder.layoutPosition)?.let { item ->
                    val display = adapter.getDisplayTitle(item.chapter)
                    adapter.context.toastOnUi(display)
                }
            }
            else -> {
                adapter as ChapterListAdapter
                adapter.getItem(holder.layoutPosition)?.let { chapter ->
                    val display = adapter.getDisplayTitle(chapter)
                    adapter.context.toastOnUi(display)
                }
            }
        }
        // Returning true consumes the long press, so no ordinary click is delivered after it.
        return true
    }
    
    companion object {
        const val MODE_AUDIO = 0
    }
}
