/*
 * Handles a long press on one history keyword row by playing the adapter's explode effect on the
 * row view, then asking the adapter callback to delete that keyword.
 */
package io.legado.app.ui.book.qimaosearch

import android.view.View
import io.legado.app.base.adapter.ItemViewHolder

class HistoryLongClickListener(
    private val adapter: QMHistoryKeyAdapter,
    private val view: View,
    private val holder: ItemViewHolder
) : View.OnLongClickListener {

    override fun onLongClick(view: View?): Boolean {
        adapter.explosionView.explode(this.view)
        // The position is read at press time, and a null item means nothing is deleted. The press
        // is still consumed.
        adapter.getItem(holder.layoutPosition)?.let {
            adapter.callBack.onKeywordDelete(it)
        }
        return true
    }
}
