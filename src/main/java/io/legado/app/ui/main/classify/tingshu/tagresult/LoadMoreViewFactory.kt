/*
 * Builds a new LoadMoreView from the adapter's context, with no attribute set, on each call.
 */
package io.legado.app.ui.main.classify.tingshu.tagresult

import io.legado.app.ui.widget.recycler.LoadMoreView

class LoadMoreViewFactory(private val adapter: TingTagResultAdapter) : Function0<LoadMoreView> {

    override fun invoke(): LoadMoreView {
        return LoadMoreView(adapter.context, null);
    }

}
