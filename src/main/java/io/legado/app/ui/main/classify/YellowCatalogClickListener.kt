/*
 * Selects a row of a YellowCatalogAdapter on click. It notifies the listener and redraws all rows
 * only when the position differs, so tapping the selected row does nothing.
 */
package io.legado.app.ui.main.classify

import android.view.View

class YellowCatalogClickListener(
    val adapter: YellowCatalogAdapter,
    val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val adapter = adapter
        if (adapter.selectedPosition != position) {
            adapter.selectedPosition = position
            adapter.listener?.onCategoryClick(position)
            adapter.notifyDataSetChanged()
        }
    }
}
