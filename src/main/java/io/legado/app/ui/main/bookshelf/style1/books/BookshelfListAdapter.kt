/*
 * Supplies one fixed row that offers ways to add books. The whole row hands its clicks to a
 * WifiActionClickListener built with 2. Two views inside the row open the local import screen and
 * the Wi-Fi transfer screen. All listeners are attached once, when the holder is created.
 */
package io.legado.app.ui.main.bookshelf.style1.books

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.databinding.LayoutBookshelfListItemInsertBinding
import io.legado.app.ui.book.import_.local.ImportLocalActivity
import io.legado.app.ui.book.import_.wifi.WifiActionClickListener
import io.legado.app.ui.book.import_.wifi.WifiBookActivity

/**
 * The row after the bookshelf's books that adds books: the row finds books in the store tab
 * (WifiActionClickListener), its two links import from the phone or over Wi-Fi.
 */
class BookshelfListAdapter : RecyclerView.Adapter<BookshelfListAdapter.AddBookViewHolder>() {

    class AddBookViewHolder(val binding: LayoutBookshelfListItemInsertBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            /**
             * This is the only view type the adapter returns, so every holder it creates is this
             * one.
             */
            const val itemType = 1
        }
    }

    /**
     * There is always exactly one row, whatever the data.
     */
    override fun getItemCount() = 1

    override fun getItemViewType(position: Int) = AddBookViewHolder.itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddBookViewHolder {
        val holder = AddBookViewHolder(LayoutBookshelfListItemInsertBinding.inflate(LayoutInflater.from(parent.context), parent))
        holder.itemView.setOnClickListener(WifiActionClickListener(2))
        // The `!!` throws if the layout lacks this view, so both ids must stay in the inflated
        // layout.
        holder.itemView.findViewById<View>(R.id.tv_import_local)!!.setOnClickListener {
            it.context.startActivity(Intent(it.context, ImportLocalActivity::class.java))
        }
        holder.itemView.findViewById<View>(R.id.tv_wifi_book)!!.setOnClickListener {
            it.context.startActivity(Intent(it.context, WifiBookActivity::class.java))
        }
        return holder
    }

    /**
     * There is nothing to bind, because content and listeners are all set in onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: AddBookViewHolder, position: Int) {}
}
