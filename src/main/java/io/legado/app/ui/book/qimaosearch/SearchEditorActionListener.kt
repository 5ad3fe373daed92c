/*
 * Runs the activity's search when the keyboard action fires. It passes the typed text and the
 * trimmed hint, and returns true to consume the action.
 */
package io.legado.app.ui.book.qimaosearch

import android.view.KeyEvent
import android.widget.TextView

class SearchEditorActionListener(private val activity: QMSearchActivity) :
    TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        with(activity) {
            search(
                v.text.toString(),
                searchEditText.hint.toString().trim()
            )
        }
        return true
    }
}
