/*
 * Each time it is invoked, builds a new LoadMoreView from the adapter's context, with no attribute
 * set.
 */
package io.legado.app.ui.book.yellow

import io.legado.app.ui.widget.recycler.LoadMoreView

class LoadMoreViewFactory(private val yellowResultAdapter: YellowResultAdapter)  : Function0<LoadMoreView> {

    override fun invoke(): LoadMoreView {
        return LoadMoreView(yellowResultAdapter.context, null)
    }
}
