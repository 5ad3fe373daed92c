package io.legado.app.ui.book.import_.local

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.databinding.LayoutFileItemBinding
import io.legado.app.utils.LocalDocItem

/**
 * Files and folders of the local import: a tap on a folder opens it (onDocSelected), a tap on a
 * file checks or unchecks it; the listener hears of each change of the selection.
 */
class ImportBookAdapter(val context: Context, private val listener: DocSelectListener) :
    RecyclerView.Adapter<ImportBookAdapter.ItemViewHolder>() {

    private var items: List<LocalDocItem> = emptyList()
    val selectedItems = linkedSetOf<LocalDocItem>()
    val selected get() = selectedItems
    val selectDocs get() = selectedItems

    class ItemViewHolder(val binding: LayoutFileItemBinding) : RecyclerView.ViewHolder(binding.root)

    interface DocSelectListener {
        fun updateAddButton()
        fun onDocSelected(doc: LocalDocItem) {}
        fun addDocument(doc: LocalDocItem?) {}
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<LocalDocItem>) {
        items = list
        selectedItems.retainAll(list.toSet())
        notifyDataSetChanged()
        listener.updateAddButton()
    }

    /** Unchecks everything and redraws the rows. */
    @SuppressLint("NotifyDataSetChanged")
    fun refresh() {
        selectedItems.clear()
        notifyDataSetChanged()
        listener.updateAddButton()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val holder = ItemViewHolder(LayoutFileItemBinding.inflate(LayoutInflater.from(context), parent, false))
        holder.itemView.setOnClickListener {
            val doc = items.getOrNull(holder.bindingAdapterPosition) ?: return@setOnClickListener
            when {
                doc.isDir -> listener.onDocSelected(doc)
                selectedItems.remove(doc) -> listener.updateAddButton()
                else -> {
                    selectedItems.add(doc)
                    listener.addDocument(doc)
                    listener.updateAddButton()
                }
            }
            notifyItemChanged(holder.bindingAdapterPosition)
        }
        return holder
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val doc = items[position]
        holder.binding.tvName.text = if (doc.isDir) "${doc.path}/" else doc.path
        holder.binding.cbSelect.visibility = if (doc.isDir) android.view.View.INVISIBLE else android.view.View.VISIBLE
        holder.binding.cbSelect.isChecked = doc in selectedItems
    }
}
