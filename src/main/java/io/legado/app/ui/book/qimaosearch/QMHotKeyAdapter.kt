/*
 * Shows ExploreKind entries as chips labelled by their title. A tap passes the whole ExploreKind
 * to the Callback.
 */
package io.legado.app.ui.book.qimaosearch

import android.content.Context
import android.view.ViewGroup
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.data.entities.rule.ExploreKind
import io.legado.app.databinding.ItemSearchHistoryBinding

/** Explore kinds as chips. */
class QMHotKeyAdapter(context: Context, val callBack: Callback) :
    RecyclerAdapter<ExploreKind, ItemSearchHistoryBinding>(context) {

    override fun onCreateViewBinding(parent: ViewGroup) =
        ItemSearchHistoryBinding.inflate(inflater, parent, false)

    /**
     * The id follows the ExploreKind's own hashCode; a null item gives 0.
     */
    override fun getItemId(position: Int) = getItem(position).hashCode().toLong()

    override fun convert(holder: ItemViewHolder, binding: ItemSearchHistoryBinding, item: ExploreKind, payloads: MutableList<Any>) {
        binding.firstText.text = item.title
    }

    override fun initItemClick(holder: ItemViewHolder, binding: ItemSearchHistoryBinding) {
        binding.root.setOnClickListener {
            // The item is looked up at click time from the holder's current layoutPosition. A null
            // lookup sends nothing.
            getItem(holder.layoutPosition)?.let { callBack.onExploreKindClick(it) }
        }
    }

    interface Callback {
        fun onExploreKindClick(kind: ExploreKind)
    }
}
