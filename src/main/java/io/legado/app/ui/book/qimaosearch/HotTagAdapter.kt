package io.legado.app.ui.book.qimaosearch

import android.content.Context
import android.view.ViewGroup
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.data.entities.Tag
import io.legado.app.databinding.ItemSearchHistoryBinding

/** Hot category tags as chips; the last one is "更多分类". */
class HotTagAdapter(context: Context, val callBack: Callback) :
    RecyclerAdapter<Tag, ItemSearchHistoryBinding>(context) {

    override fun onCreateViewBinding(parent: ViewGroup) =
        ItemSearchHistoryBinding.inflate(inflater, parent, false)

    /**
     * The id follows the tag's hash, so equal tags get the same id.
     */
    override fun getItemId(position: Int) = getItem(position).hashCode().toLong()

    override fun convert(holder: ItemViewHolder, binding: ItemSearchHistoryBinding, item: Tag, payloads: MutableList<Any>) {
        binding.firstText.text = item.title
    }

    override fun initItemClick(holder: ItemViewHolder, binding: ItemSearchHistoryBinding) {
        // What about.BookClickListener(2, this, holder) does; that file stays out of the build (README).
        binding.root.setOnClickListener {
            // The position is read at click time, so the tag is the one shown now. If getItem
            // gives null for that position, the click does nothing.
            getItem(holder.layoutPosition)?.let { callBack.onTagClick(it) }
        }
    }

    /**
     * Implemented by the screen that shows the chips.
     */
    interface Callback {
        fun onTagClick(tag: Tag)
    }
}
