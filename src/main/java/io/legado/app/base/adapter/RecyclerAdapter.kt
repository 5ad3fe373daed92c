/*
 * RecyclerView adapter over a plain item list that is replaced whole. setItems copies the items in
 * and redraws every row, and each row is bound through convert with the item at the holder's
 * position. Listeners are set up once per new holder in initItemClick.
 */
package io.legado.app.base.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class RecyclerAdapter<ITEM, VB : ViewBinding>(protected val context: Context) :
    RecyclerView.Adapter<ItemViewHolder>() {

    val inflater: LayoutInflater = LayoutInflater.from(context)

    private val items = ArrayList<ITEM>()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<ITEM>?) {
        // Copies into the adapter's own list, so later changes to the caller's list do not show;
        // null leaves the list empty.
        this.items.clear()
        items?.let { this.items.addAll(it) }
        // With no item ids or diff, every visible row is rebound.
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own list, not a copy, so its contents change with the next setItems.
     */
    fun getItems(): List<ITEM> = items

    fun getItem(position: Int): ITEM? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size

    protected abstract fun onCreateViewBinding(parent: ViewGroup): VB

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(onCreateViewBinding(parent)).also {
            @Suppress("UNCHECKED_CAST")
            initItemClick(it, it.binding as VB)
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

    open fun initItemClick(holder: ItemViewHolder, binding: VB) {}
}
