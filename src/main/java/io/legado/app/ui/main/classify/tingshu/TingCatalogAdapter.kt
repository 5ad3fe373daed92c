/*
 * Shows the tag block titles as a vertical catalog. The row at selectedPosition gets the theme
 * accent color and every other row gets the ranking button text color. The owner assigns
 * categories and selectedPosition and calls notifyDataSetChanged itself. A tap reports the row's
 * position through OnCategoryClickListener.
 */
package io.legado.app.ui.main.classify.tingshu

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.data.entities.XMLYTagBlock
import io.legado.app.databinding.ItemClassifyCatalogBinding
import app.theme.ThemeColorUtils

class TingCatalogAdapter(
    private val context: Context, val listener: OnCategoryClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced as a whole by the owner; nothing here notifies the adapter, so the caller must
     * refresh after assigning.
     */
    var categories: List<XMLYTagBlock> = ArrayList()
    var selectedPosition = 0

    override fun getItemCount(): Int = categories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding = ItemClassifyCatalogBinding.inflate(inflater, parent)
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is CategoryViewHolder) return
        val item = categories[position]
        val itemBinding = holder.binding

        val resources = itemBinding.root.context.resources
        // Read on every bind, so a new selectedPosition only shows once the rows are rebound.
        val textColor = if (position == selectedPosition) {
            ThemeColorUtils.getAccentColor(context)
        } else {
            resources.getColor(R.color.ranking_button_text_color)
        }
        itemBinding.nameText.setTextColor(textColor)
        itemBinding.nameText.text = item.title

        // Passes the position captured at bind time rather than looking it up again on tap.
        itemBinding.root.setOnClickListener {
            listener.onCategoryClick(position)
        }
    }

    fun interface OnCategoryClickListener {
        fun onCategoryClick(position: Int)
    }

    inner class CategoryViewHolder(val binding: ItemClassifyCatalogBinding)
        : RecyclerView.ViewHolder(binding.root)

    companion object {
        const val INITIAL_POSITION = 0
    }
}
