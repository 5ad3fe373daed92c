package io.legado.app.base

import android.view.View
import io.legado.app.ui.book.qimaosearch.QMSearchActivity

/** Click listener shared by screens: [kind] picks the branch, [target] is what the branch acts on. */
class ClearClickListenerBase(private val target: Any, private val kind: Int) : View.OnClickListener {
    /**
     * Any other kind does nothing. For kind 10, target must be a QMSearchActivity or the cast
     * throws.
     */
    override fun onClick(view: View?) {
        when (kind) {
            // The search screen's clear button empties the search box.
            10 -> (target as QMSearchActivity).searchEditText.setText("")
        }
    }
}
