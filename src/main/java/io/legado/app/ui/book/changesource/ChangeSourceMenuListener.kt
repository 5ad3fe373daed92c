/*
 * Routes popup menu selections to adapter callbacks, with kind choosing how adapter and payload
 * are cast. For kind 0 the adapter is a ChangeChapterSourceAdapter and the payload a SearchBook,
 * and each source menu id maps to one callback: move to top, move to bottom, edit, disable or
 * delete.
 */
package io.legado.app.ui.book.changesource

import android.os.Parcelable
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.data.entities.SearchBook

class ChangeSourceMenuListener(
    val adapter: RecyclerView.Adapter<*>,
    val payload: Parcelable,
    val kind: Int,
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (kind) {
            0 -> {
                val sourceAdapter = adapter as ChangeChapterSourceAdapter
                val book = payload as SearchBook
                item.itemId.let { itemId ->
                    when (itemId) {
                        R.id.menu_top_source -> sourceAdapter.callBack.topSource(book)
                        R.id.menu_bottom_source -> sourceAdapter.callBack.bottomSource(book)
                        R.id.menu_edit_source -> sourceAdapter.callBack.editSource(book)
                        R.id.menu_disable_source -> sourceAdapter.callBack.disableSource(book)
                        R.id.menu_delete_source -> {
                            sourceAdapter.callBack.deleteSource(book)
                            // After the delete callback the adapter gets its current itemCount and
                            // an empty list through updateItems.
                            sourceAdapter.updateItems(sourceAdapter.itemCount, emptyList<Any>())
                        }
                    }
                }
                // Ids outside the five source actions fall through the inner when, yet the
                // selection is still reported as handled.
                true
            }
            else -> {
                item.itemId.let { itemId ->
                    when (itemId) {
                        R.id.menu_top -> throw NullPointerException()
                        R.id.menu_edit -> throw NullPointerException()
                        R.id.menu_del -> throw NullPointerException()
                        R.id.menu_disable -> throw NullPointerException()
                    }
                }
                true
            }
        }
    }
}
