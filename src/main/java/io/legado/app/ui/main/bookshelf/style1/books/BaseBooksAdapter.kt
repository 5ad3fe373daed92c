package io.legado.app.ui.main.bookshelf.style1.books

import android.content.Context
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.data.entities.Book

/**
 * Base of the bookshelf lists: holds the books and tells the listener which one to open.
 * New lists are applied by diff, so a book read again moves to the top.
 */
abstract class BaseBooksAdapter<VH : RecyclerView.ViewHolder>(
    val context: Context,
    val callBack: BookAdapterListener
) : RecyclerView.Adapter<VH>() {

    var items: List<Book> = emptyList()
        private set

    override fun getItemCount() = items.size

    fun setItems(list: List<Book>) {
        val old = items
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = list.size
            // Rows are matched by bookUrl, so a book keeps its row when it moves up. Contents are
            // compared with equals.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                old[oldItemPosition].bookUrl == list[newItemPosition].bookUrl
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                old[oldItemPosition] == list[newItemPosition]
        })
        // The items are replaced before dispatching, because the adapter callbacks run by the
        // update read the new list.
        items = list
        diff.dispatchUpdatesTo(this)
    }

    /** Rebinds only the time of every row. */
    fun upLastUpdateTime() {
        // The bundle key marks a partial update. HistoryAdapterList rebinds only the time for it,
        // not the whole row.
        notifyItemRangeChanged(0, itemCount, bundleOf("lastUpdateTime" to null))
    }

    interface BookAdapterListener {
        fun openBook(book: Book)
        fun openBookInfo(book: Book)
    }
}
