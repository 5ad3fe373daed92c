/*
 * Keeps the catalog selection in step with the tag list, since both show the same category list by
 * index. On each scroll callback from the tag list it either consumes the fragment's skip flag or
 * selects the first visible tag row in the catalog.
 */
package io.legado.app.ui.main.classify

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CategoryScrollListener(private val fragment: ClassifyFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Only the single callback after the flag is set is skipped.
        if (fragment.skipNextScroll) {
            fragment.skipNextScroll = false // 重置状态
        } else {
            // 否则，更新选中状态
            (recyclerView.layoutManager as LinearLayoutManager?)?.let { layoutManager ->
                val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                fragment.catalogAdapter.selectedPosition = firstVisiblePosition // 更新选中项
                fragment.catalogAdapter.notifyDataSetChanged() // 更新适配器
            }
        }
    }
}
