package io.legado.app.ui.main.bookshelf.style1.books

import android.view.View
import io.legado.app.ui.book.qimaosearch.QMSearchActivity

/** The search button of the bookshelf: opens the search screen. */
class ShelfClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        // Search starts from the tapped view's context, so this listener holds no activity
        // reference.
        QMSearchActivity.start(view.context)
    }
}
