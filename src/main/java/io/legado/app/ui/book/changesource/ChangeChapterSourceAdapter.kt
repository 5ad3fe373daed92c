package io.legado.app.ui.book.changesource

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.isVisible
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.data.entities.SearchBook
import io.legado.app.databinding.ItemChangeSourceBinding

/** The change-source list: each source's result, the book's current source marked. */
class ChangeChapterSourceAdapter(
    context: Context,
    val callBack: CallBack,
    private val currentOrigin: () -> String?
) : RecyclerAdapter<SearchBook, ItemChangeSourceBinding>(context) {

    override fun onCreateViewBinding(parent: ViewGroup) = ItemChangeSourceBinding.inflate(inflater, parent, false)

    override fun convert(holder: ItemViewHolder, binding: ItemChangeSourceBinding, item: SearchBook, payloads: MutableList<Any>) {
        binding.tvOrigin.text = item.originName
        binding.tvLast.text = item.latestChapterTitle.orEmpty()
        binding.ivChecked.isVisible = item.origin == currentOrigin()
    }

    override fun initItemClick(holder: ItemViewHolder, binding: ItemChangeSourceBinding) {
        holder.itemView.setOnClickListener {
            getItem(holder.layoutPosition)?.let { callBack.onItemClick(it) }
        }
        holder.itemView.setOnLongClickListener(ChangeSourceLongClickListener(this, holder))
    }

    /** Redraws the first [itemCount] rows. */
    fun updateItems(itemCount: Int, payloads: Any) = notifyItemRangeChanged(0, itemCount, payloads)

    interface CallBack {
        fun onItemClick(searchBook: SearchBook)
        fun topSource(searchBook: SearchBook)
        fun bottomSource(searchBook: SearchBook)
        fun editSource(searchBook: SearchBook)
        fun disableSource(searchBook: SearchBook)
        fun deleteSource(searchBook: SearchBook)
    }
}
