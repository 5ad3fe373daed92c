/*
 * Binds the history rows held by the base adapter. A full bind sets cover, name, author, progress
 * and time. Partial rebinds are driven by Bundle payload keys and update only the progress line
 * ("refresh") or the relative time ("lastUpdateTime"). The base adapter's minute-by-minute time
 * update relies on that second key.
 */
package io.legado.app.ui.main.bookshelf.style1.books

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.data.entities.Book
import io.legado.app.databinding.ItemBookshelfHistoryBinding
import io.legado.app.help.config.AppConfig

/**
 * The reading history as a list: cover, name, author, the chapter reached and when it was read.
 * A tap opens the book, a long press its detail page.
 */
class HistoryAdapterList(context: Context, callBack: BookAdapterListener) :
    BaseBooksAdapter<HistoryAdapterList.ItemViewHolder>(context, callBack) {

    class ItemViewHolder(val binding: ItemBookshelfHistoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val holder = ItemViewHolder(ItemBookshelfHistoryBinding.inflate(LayoutInflater.from(context), parent, false))
        /**
         * The position is read at tap time, and getOrNull drops taps on a row that was removed or
         * is not laid out (NO_POSITION is -1).
         */
        holder.itemView.setOnClickListener { items.getOrNull(holder.bindingAdapterPosition)?.let(callBack::openBook) }
        holder.itemView.setOnLongClickListener {
            items.getOrNull(holder.bindingAdapterPosition)?.let(callBack::openBookInfo)
            true
        }
        return holder
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val book = items[position]
        holder.binding.run {
            coverImage.load(book.displayCover, book.name, book.author, book.origin, AppConfig.loadCoverOnlyWifi)
            nameText.text = book.name
            authorText.text = book.author
        }
        upProgress(holder, book)
        upTime(holder, book)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        val keys = payloads.filterIsInstance<Bundle>().flatMap { it.keySet() }
        // Payloads that carry no Bundle keys fall back to a full bind.
        if (keys.isEmpty()) return onBindViewHolder(holder, position)
        if ("refresh" in keys) upProgress(holder, items[position])
        if ("lastUpdateTime" in keys) upTime(holder, items[position])
    }

    private fun upProgress(holder: ItemViewHolder, book: Book) {
        // Without a current chapter title, the row shows the total chapter count instead.
        holder.binding.progressText.text = book.durChapterTitle ?: "共${book.totalChapterNum}章"
    }

    private fun upTime(holder: ItemViewHolder, book: Book) {
        // Visibility is read from the setting at each bind, so a changed setting shows after the
        // next rebind.
        holder.binding.timeText.isVisible = AppConfig.showLastUpdateTime
        // Whole minutes since the last read. For example, 150 minutes gives "2小时前" (150/60 = 2),
        // and 3000 minutes gives "2天前" (3000/1440 = 2).
        val minutes = (System.currentTimeMillis() - book.readTime) / 60_000
        holder.binding.timeText.text = when {
            minutes < 1 -> "刚刚"
            minutes < 60 -> "${minutes}分钟前"
            minutes < 24 * 60 -> "${minutes / 60}小时前"
            else -> "${minutes / (24 * 60)}天前"
        }
    }
}
