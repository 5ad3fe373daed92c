/*
 * Shows saved search keywords as chips and reports user actions to a Callback. A tap passes the
 * word to onHistoryKeyClick. A long press is handed to HistoryLongClickListener with this adapter,
 * the row view and its holder.
 */
package io.legado.app.ui.book.qimaosearch

import android.content.Context
import android.view.ViewGroup
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.data.entities.SearchKeyword
import io.legado.app.databinding.ItemSearchHistoryBinding
import io.legado.app.ui.widget.anima.ExplosionView

/** Search history words as chips (the list uses a FlexboxLayoutManager): tap searches, long press deletes. */
class QMHistoryKeyAdapter(context: Context, val callBack: Callback) :
    RecyclerAdapter<SearchKeyword, ItemSearchHistoryBinding>(context) {

    val explosionView = ExplosionView()

    override fun onCreateViewBinding(parent: ViewGroup) =
        ItemSearchHistoryBinding.inflate(inflater, parent, false)

    /**
     * The id is the word's hash, so rows with equal words share an id. A null item yields id 0,
     * because Kotlin's hashCode on null returns 0.
     */
    override fun getItemId(position: Int) = getItem(position)?.word.hashCode().toLong()

    override fun convert(holder: ItemViewHolder, binding: ItemSearchHistoryBinding, item: SearchKeyword, payloads: MutableList<Any>) {
        binding.firstText.text = item.word
    }

    override fun initItemClick(holder: ItemViewHolder, binding: ItemSearchHistoryBinding) {
        // What changesource.BookClickListener(3, this, holder) does; that file stays out of the build (README).
        binding.root.setOnClickListener {
            // layoutPosition is read at click time, so the row's current place decides the word.
            // If no item is found there, no callback is made.
            getItem(holder.layoutPosition)?.let { callBack.onHistoryKeyClick(it.word) }
        }
        binding.root.setOnLongClickListener(HistoryLongClickListener(this, binding.root, holder))
    }

    interface Callback {
        fun onHistoryKeyClick(key: String)
        fun onKeywordDelete(searchKeyword: SearchKeyword)
    }
}
