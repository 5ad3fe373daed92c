/*
 * Shows category titles as a vertical list, coloring the row at selectedPosition with the theme's
 * primary color and every other row with a fixed resource color. The owner replaces categories or
 * selectedPosition directly and must then call notifyDataSetChanged, because the adapter does not
 * refresh itself. A row click only reports its position to the CategoryClickListener.
 */
package io.legado.app.ui.main.classify

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.data.entities.TagBlock
import io.legado.app.databinding.ItemClassifyCatalogBinding
import app.theme.ThemeColorUtils

class CatalogAdapter(
    private val context: Context,
    private val listener: CategoryClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Replaced wholesale by the owner; an empty list gives zero rows.
     */
    var categories: List<TagBlock> = mutableListOf()
    var selectedPosition: Int = 0 // 当前选中的位置

    companion object {
        private const val VIEW_TYPE: Int = 0
    }

    override fun getItemCount(): Int = categories.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CategoryViewHolder) {
            val category = categories[position]
            val context = holder.binding.rootView.context
            // Color is decided at bind time, so changing selectedPosition shows only after every
            // row is bound again.
            val color = if (position == selectedPosition) {
                ThemeColorUtils.primaryColor(this@CatalogAdapter.context)
            } else {
                context.resources.getColor(R.color.ranking_button_text_color)
            }
            holder.binding.nameText.setTextColor(color)
            holder.binding.nameText.text = category.title
            holder.binding.rootView.setOnClickListener {
                // The position captured here is the one from the last bind, which stays in step
                // with the list only while the owner rebinds after each data change.
                listener.onCategoryClick(position)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemClassifyCatalogBinding.inflate(LayoutInflater.from(context), parent, false)
        return CategoryViewHolder(binding)
    }

    interface CategoryClickListener {
        fun onCategoryClick(position: Int)
    }

    inner class CategoryViewHolder(
        val binding: ItemClassifyCatalogBinding,
    ) : RecyclerView.ViewHolder(binding.rootView)
}
