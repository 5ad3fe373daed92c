/*
 * Shows block titles as a catalog column. The row at selectedPosition is drawn in the theme accent
 * colour and every other row in the ranking text colour. The owner sets blocks and
 * selectedPosition directly and must call a notify method itself, because neither setter refreshes
 * any views. Each row's click is routed through a YellowCatalogClickListener built from this
 * adapter and that row's position.
 */
package io.legado.app.ui.main.classify

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.data.entities.YellowBlock
import io.legado.app.databinding.ItemClassifyCatalogBinding
import app.theme.ThemeColorUtils

class YellowCatalogAdapter(val context: Context, val listener: CategoryClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * The owner replaces this list as a whole. It starts empty, so getItemCount returns zero until
     * data arrives.
     */
    var blocks: List<YellowBlock> = arrayListOf()

    /**
     * Index into blocks. At zero the first row is highlighted until the owner changes it.
     */
    var selectedPosition: Int = 0

    override fun getItemCount(): Int {
        return blocks.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CategoryViewHolder) {
            val data = blocks.get(position)
            holder.binding.apply {
                val resources = root.context.resources
                // The colour is recomputed on every bind, so the highlight moves only when
                // affected rows are rebound after selectedPosition changes.
                val textColor = if (position == selectedPosition) {
                    ThemeColorUtils.accentColor(context)
                } else {
                    resources.getColor(R.color.ranking_button_text_color)
                }
                nameText.setTextColor(textColor)

                nameText.text = data.title

                // The listener keeps the position from bind time, so rows must be rebound if items
                // move.
                root.setOnClickListener(
                    YellowCatalogClickListener(
                        this@YellowCatalogAdapter, position
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val binding = ItemClassifyCatalogBinding.inflate(layoutInflater, parent, false)
        val holder = CategoryViewHolder(binding)

        return holder
    }

    interface CategoryClickListener {
        fun onCategoryClick(position: Int)
    }

    class CategoryViewHolder(val binding: ItemClassifyCatalogBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val VIEW_TYPE_CATEGORY = 0
        }
    }

}
