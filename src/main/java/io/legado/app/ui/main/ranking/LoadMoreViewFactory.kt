/*
 * Supplies a new LoadMoreView built on the adapter's context each time it is invoked.
 */
package io.legado.app.ui.main.ranking

import io.legado.app.ui.widget.recycler.LoadMoreView

class LoadMoreViewFactory(private val adapter: RankingBookAdapter) :
  () -> LoadMoreView {
  override fun invoke(): LoadMoreView {
    return LoadMoreView(adapter.context)
  }
}
