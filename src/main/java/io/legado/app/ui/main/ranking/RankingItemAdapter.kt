/*
 * Adapter for a list of RankingItem titles. The row at selectedPosition gets the theme accent text
 * color on the page_bookstore_bg background, and every other row gets the default ranking text
 * color on a transparent background. updateItems swaps the whole list and redraws every row; each
 * bound row gets a CategoryClickListener holding this adapter, its position and its item.
 */
package io.legado.app.ui.main.ranking

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.data.entities.RankingItem
import io.legado.app.databinding.ItemRankBoardNameBinding
import app.theme.ThemeColorUtils

class RankingItemAdapter(
    private val context: Context,
    val listener: RankingItemFragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts at 0, so the first row is highlighted; the adapter does not redraw itself when this
     * changes, so whoever changes it must notify the adapter.
     */
    var selectedPosition = 0

    /**
     * Callback shape carrying both the index and the tapped item.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int, item: RankingItem)
    }

    inner class CategoryViewHolder(val binding: ItemRankBoardNameBinding) :
        RecyclerView.ViewHolder(binding.root)

    val items = ArrayList<RankingItem>()

    fun updateItems(newItems: List<RankingItem>) {
        /**
         * Replaces rather than merges, so entries never accumulate across calls;
         * notifyDataSetChanged rebinds all rows, which also reapplies the highlight.
         */
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only builds CategoryViewHolder, so the cast matches every row.
        val itemHolder = holder as? CategoryViewHolder
        itemHolder?.let { viewHolder ->
            // 获取当前的 Category 数据
            val item = items[position]
            viewHolder.binding.apply {
                // 如果当前项被选中，改变背景颜色
                if (position == selectedPosition) {
                    val accentColor = ThemeColorUtils.accentColor(context)  // 获取当前的主题色
                    val translucentColor = root.context.resources.getColor(
                        R.color.page_bookstore_bg
                    )
                    nameText.setTextColor(accentColor)  // 设置为当前主题色
                    nameText.setBackgroundColor(translucentColor)  // 设置背景色
                } else {
                    val defaultColor = root.context.resources.getColor(R.color.ranking_button_text_color) // 默认字体颜色
                    val transparentColor = root.context.resources.getColor(R.color.transparent)
                    nameText.setTextColor(defaultColor)  // 恢复默认字体颜色
                    nameText.setBackgroundColor(transparentColor)  // 恢复成透明背景色
                }
                nameText.text = item.title

                // 设置点击事件
                // The position captured at bind time is passed on, so it can be stale if the
                // list changes without a rebind.
                root.setOnClickListener(CategoryClickListener(this@RankingItemAdapter, position, item))
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding = ItemRankBoardNameBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return CategoryViewHolder(binding)
    }


}
