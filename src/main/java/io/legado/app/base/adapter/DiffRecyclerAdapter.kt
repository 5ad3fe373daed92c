/*
 * RecyclerView adapter whose items live in an AsyncListDiffer. setItems submits a list, the differ
 * computes the changes on a background thread and dispatches them, and binding reads the differ's
 * current list. Subclasses create bindings, attach listeners once per holder in bindListeners and
 * fill rows in convert.
 */
package io.legado.app.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** Lists compared off the main thread by [diffItemCallback]; [onDataChanged] follows each new list. */
abstract class DiffRecyclerAdapter<ITEM, VB : ViewBinding>(val context: Context) :
    RecyclerView.Adapter<ItemViewHolder>() {

    val inflater: LayoutInflater = LayoutInflater.from(context)

    abstract val diffItemCallback: DiffUtil.ItemCallback<ITEM>

    /**
     * Lazy so that the subclass's diffItemCallback is initialised before the differ reads it.
     */
    private val differ by lazy { AsyncListDiffer(this, diffItemCallback) }

    fun setItems(items: List<ITEM>?) {
        // The copy gives the differ a new list even when the caller edits and resubmits one list,
        // since the differ skips a list identical to its current one. null clears all rows, and
        // onDataChanged runs once the new list is committed.
        differ.submitList(items?.toList()) { onDataChanged() }
    }

    fun getItems(): List<ITEM> = differ.currentList

    fun getItem(position: Int): ITEM? = differ.currentList.getOrNull(position)

    override fun getItemCount(): Int = differ.currentList.size

    open fun onDataChanged() {}

    protected abstract fun createBinding(parent: ViewGroup): VB

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(createBinding(parent)).also {
            @Suppress("UNCHECKED_CAST")
            bindListeners(it, it.binding as VB)
        }

    /**
     * Unused, because RecyclerView calls the payload overload below.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {}

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        @Suppress("UNCHECKED_CAST")
        getItem(holder.layoutPosition)?.let { convert(holder, holder.binding as VB, it, payloads) }
    }

    abstract fun convert(holder: ItemViewHolder, binding: VB, item: ITEM, payloads: MutableList<Any>)

    open fun bindListeners(holder: ItemViewHolder, binding: VB) {}
}
