package io.legado.app.ui.main.bookstore

import androidx.viewpager2.widget.ViewPager2
import appcontext.AppContext
import io.legado.app.utils.ColorUtils2

class BookstorePageChangeCallback(private val fragment: BookstoreTabFragment) :
    ViewPager2.OnPageChangeCallback() {
    /**
     * Saves the selected position under "bookstoreFirstVisible" and then updates the header to
     * match the new tab's channel.
     */
    override fun onPageSelected(position: Int) {
        ColorUtils2.putPrefInt(
            AppContext.get(),
            position,
            "bookstoreFirstVisible"
        )
        BookstoreTabFragment.updateTopBackground(fragment, position)
    }
}
