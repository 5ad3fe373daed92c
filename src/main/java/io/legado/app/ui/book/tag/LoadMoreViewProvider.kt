/*
 * A factory callable that builds a fresh LoadMoreView from the adapter's context on each call.
 */
package io.legado.app.ui.book.tag

import io.legado.app.ui.widget.recycler.LoadMoreView

class LoadMoreViewProvider(private val adapter: TagResultAdapter) : () -> LoadMoreView {
    override fun invoke(): LoadMoreView {
        return LoadMoreView(adapter.context, null)
    }
}
