package io.legado.app.ui.main.bookshelf.style1.books

import android.content.Intent
import android.view.View

/** The search button of the bookshelf: opens the search screen. */
class ShelfClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        // By name until io.legado.app.ui.book.qimaosearch.QMSearchActivity compiles (its issue).
        view.context.startActivity(Intent().setClassName(view.context, "io.legado.app.ui.book.qimaosearch.QMSearchActivity"))
    }
}
