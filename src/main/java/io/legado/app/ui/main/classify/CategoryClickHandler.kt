/*
 * Handles a click on a category row: the clicked position becomes the adapter's selected position
 * and the adapter's listener gets that position. Type 0 treats the adapter as a CatalogAdapter and
 * acts only when the selection changes; any other type treats it as a RankingCategoryAdapter and
 * always acts.
 */
package io.legado.app.ui.main.classify

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.ui.main.ranking.RankingCategoryAdapter

class CategoryClickHandler(
    val adapter: RecyclerView.Adapter<*>,
    val position: Int,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                (adapter as CatalogAdapter).apply {
                    if (selectedPosition != position) {
                        selectedPosition = position
                        listener?.onCategoryClick(position)
                        // Redraws every row so the old and new selected rows both restyle.
                        notifyDataSetChanged()
                    }
                }
            }

            else -> {
                val adapter = adapter as RankingCategoryAdapter
                adapter.selectedPosition = position
                adapter.listener?.onCategoryClick(position)
            }
        }
    }

}
