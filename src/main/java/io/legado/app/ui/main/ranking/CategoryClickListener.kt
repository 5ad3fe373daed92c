/*
 * Forwards a view click to the adapter's listener, if set, with the position and item captured at
 * construction.
 */
package io.legado.app.ui.main.ranking

import android.view.View
import io.legado.app.data.entities.RankingItem

class CategoryClickListener(val adapter: RankingItemAdapter,
                            val position: Int,
                            val item: RankingItem
) : View.OnClickListener {
  override fun onClick(v: View) {
    adapter.listener?.onItemClick(position, item)
  }
}
