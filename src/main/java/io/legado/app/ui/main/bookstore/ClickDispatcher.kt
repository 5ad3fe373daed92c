/*
 * Handles a click on a tab or category item by casting the stored holder according to viewType.
 * Kind 0 selects a page in a BookstoreTabFragment's pager, 1 marks a TingCatalogAdapter entry as
 * selected and tells its listener, and any other value selects a page in a RankingSubTabFragment's
 * pager. A holder of the wrong type for the viewType fails with a ClassCastException.
 */
package io.legado.app.ui.main.bookstore

import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import io.legado.app.ui.main.classify.tingshu.TingCatalogAdapter
import io.legado.app.ui.main.ranking.RankingSubTabFragment

class ClickDispatcher(
    private val viewHolder: Any,
    private val position: Int,
    private val viewType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (viewType) {
            0 -> {
                (viewHolder as BookstoreTabFragment).apply {
                    // Tapping the tab already shown posts its position on bookstore_repeat_click
                    // before the page is set, so subscribers can tell a repeat tap from a page
                    // change.
                    if (binding.viewPager.currentItem == position) {
                        LiveEventBus.get<Int>("bookstore_repeat_click").post(position)
                    }
                    binding.viewPager.currentItem = position
                }
            }

            1 -> {
                (viewHolder as TingCatalogAdapter).apply {
                    selectedPosition = position
                    listener?.onCategoryClick(position)
                    // A full refresh redraws both the old and the new selected rows.
                    notifyDataSetChanged()
                }
            }

            else -> {
                (viewHolder as RankingSubTabFragment).apply {
                    binding.viewPager.currentItem = position
                }
            }
        }

    }

}
