/*
 * Ignores the incoming string value. When the input-help panel is hidden, it searches with the
 * trimmed field text and no hint.
 */
package io.legado.app.ui.book.qimaosearch

import androidx.core.view.isVisible

class SearchInputHandler(private val activity: QMSearchActivity) : Function1<String, Unit> {

    override fun invoke(it: String) {
        with(activity) {
            if (!binding.llInputHelp.isVisible) {
                val key = searchEditText.text.toString().trim()
                search(key, null)
            }
        }
    }
}
