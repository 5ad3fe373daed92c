/*
 * Shows a source popup menu on long press of a change-source row, looking the row's item up at
 * press time and wiring menu clicks to a kind 0 ChangeSourceMenuListener.
 */
package io.legado.app.ui.book.changesource

import android.view.View
import androidx.appcompat.widget.PopupMenu
import io.legado.app.R
import io.legado.app.base.adapter.ItemViewHolder

class ChangeSourceLongClickListener(
    val adapter: ChangeChapterSourceAdapter,
    val holder: ItemViewHolder,
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        val itemView: View = holder.itemView
        val layoutPosition: Int = holder.layoutPosition
        // No menu appears when the adapter has no item at the pressed position.
        adapter.getItem(layoutPosition)?.let { itemViewData ->
            val popupMenu = PopupMenu(itemView.context, itemView)
            popupMenu.inflate(R.menu.change_source_item)
            popupMenu.setOnMenuItemClickListener(
                ChangeSourceMenuListener(
                    adapter,
                    itemViewData,
                    0
                )
            )
            popupMenu.show()
        }
        // Returns true even when no menu was shown, so the long press is always consumed.
        return true
    }
}
