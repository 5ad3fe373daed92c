package io.legado.app.ui.association

import android.view.View
import io.legado.app.ui.book.qimaosearch.QMSearchActivity
import io.legado.app.ui.main.bookstore.BookstoreTabFragment

/** Click listener shared by screens: [kind] picks the branch, [target] is what the branch acts on. */
class ClearClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Any other kind does nothing. target must be of the type its branch casts to, or the
        // click throws ClassCastException.
        when (kind) {
            // The search screen's search button: the typed word, or the hint when nothing is typed.
            12 -> with(target as QMSearchActivity) {
                // Only the hint is trimmed; the typed text goes as entered.
                search(searchEditText.text.toString(), searchEditText.hint.toString().trim())
            }
            // The bookstore's suggested word opens the search screen with that word as its hint.
            24 -> with(target as BookstoreTabFragment) {
                QMSearchActivity.start(requireContext(), binding.tvSuggestWord.text.toString())
            }
        }
    }
}
