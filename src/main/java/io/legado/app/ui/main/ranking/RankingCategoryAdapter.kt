/*
 * Lists ranking categories as selectable buttons. The entry at selectedPosition is drawn with the
 * theme's primary text color and a selected background, and the others use plain colors. A tap
 * only reports its position to the CategoryClickListener. The adapter never changes
 * selectedPosition itself, so the handler must set it and refresh the list for the highlight to
 * move.
 */
package io.legado.app.ui.main.ranking

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.data.entities.rule.ExploreKind
import io.legado.app.databinding.ItemRankBoardNameBinding
import theme.primaryColor

class RankingCategoryAdapter(
    private val context: Context,
    listener: RankingFragment,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val listener: CategoryClickListener = listener

    /**
     * Assigning a new list does not notify the RecyclerView, so the caller has to do that after
     * replacing it.
     */
    var categories: List<ExploreKind> = mutableListOf()

    /**
     * Index into categories; the first entry stays highlighted until this value is changed.
     */
    var selectedPosition = 0

    interface CategoryClickListener {
        fun onCategoryClick(position: Int)
    }

    override fun getItemCount(): Int = categories.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CategoryViewHolder -> {
                val category = categories[position]
                val resources = holder.binding.root.context.resources

                val textColor: Int
                val buttonColor: Int
                // Only the row whose position equals selectedPosition gets the selected colors,
                // and every other row is reset to the plain colors, so recycled views carry no
                // stale highlight.
                if (position == selectedPosition) {
                    // 分类被选中
                    textColor = context.primaryColor
                    buttonColor = resources.getColor(R.color.ranking_button_region_selected)
                } else {
                    // 分类未被选中
                    textColor = resources.getColor(R.color.ranking_button_text_color)
                    buttonColor = resources.getColor(R.color.ranking_button_region)
                }
                holder.binding.nameText.run {
                    setTextColor(textColor)
                    setBackgroundColor(buttonColor)
                    text = category.title
                }

                holder.binding.root.setOnClickListener {
                    // Passes the position captured at bind time, which onCategoryClick receives as
                    // the index into categories.
                    listener.onCategoryClick(position)
                }
            }
        }
    }

    inner class CategoryViewHolder(
        val binding: ItemRankBoardNameBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemRankBoardNameBinding.inflate(LayoutInflater.from(context), parent, false)
        return CategoryViewHolder(binding)
    }
}
