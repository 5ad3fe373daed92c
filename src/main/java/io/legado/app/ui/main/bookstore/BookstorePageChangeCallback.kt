/*
 * Saves each selected bookstore page position to preferences, then recolors the owning fragment's
 * header for the channel of that page.
 */
package io.legado.app.ui.main.bookstore

import androidx.viewpager2.widget.ViewPager2
import io.legado.app.utils.putPrefInt
import splitties.init.appCtx

class BookstorePageChangeCallback(private val fragment: BookstoreTabFragment) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        appCtx.putPrefInt(
            position,
            "bookstoreFirstVisible"
        )
        BookstoreTabFragment.updateTopBackground(fragment, position)
    }
}
