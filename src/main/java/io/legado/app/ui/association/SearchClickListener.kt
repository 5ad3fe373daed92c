package io.legado.app.ui.association

import android.view.View
import io.legado.app.ui.book.qimaosearch.QMSearchActivity

/** Click listener shared by screens: [kind] picks the branch, [target] is what the branch acts on. */
class SearchClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Only kind 9 is handled, and its target must be a QMSearchActivity.
        when (kind) {
            // The search screen's stop button ends the running search.
            9 -> with((target as QMSearchActivity).viewModel.webBookSearch) {
                cancel()
                // The callback is told after the search is cancelled, with no cause.
                callback.onSearchCancel(null)
            }
        }
    }
}
