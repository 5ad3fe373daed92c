/*
 * Raises the reader's text size by one from the readStyle panel and checks when the change is
 * applied and when it is stored. The new size shows on tv_content at once. The readTextSize
 * preference stays 0 until the panel is dismissed, after which a newly built reader starts at the
 * raised size.
 */
package io.legado.app.ui.book.read.config

import android.content.Intent
import android.util.TypedValue
import android.widget.TextView
import app.remote.api.ApiStandIn
import io.legado.app.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.help.config.AppConfig
import io.legado.app.ui.book.read.ReadBookActivity
import io.legado.app.ui.main.bookstore.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReadTomatoStyleDialogTest {

    /**
     * textSize is in pixels, so dividing by the pixel size of 1 sp turns it back into sp. For
     * example, at density 2 a 32 px size divided by 2 px per sp gives 16.
     */
    private fun ReadBookActivity.textSp() =
        findViewById<TextView>(R.id.tv_content)!!.textSize / TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1f, resources.displayMetrics)

    @Test
    fun textSizeRaisedInThePanelIsAppliedSavedOnDismissAndShownAfterReopening() {
        ApiStandIn.start()
        val bookUrl = "https://www.books.example/book/1"
        appDb.bookDao.insert(Book(bookUrl = bookUrl, origin = "https://www.books.example/", name = "星河长明", author = "周远"))
        val intent = Intent().putExtra("bookUrl", bookUrl)
        val reader = Robolectric.buildActivity(ReadBookActivity::class.java, intent).setup().get()
        val before = reader.textSp()
        reader.findViewById<TextView>(R.id.tv_setting)!!.performClick()
        // The panel is a fragment tagged readStyle. Its view exists only after the fragment
        // transaction runs, hence the wait.
        waitFor { reader.supportFragmentManager.findFragmentByTag("readStyle")?.view != null }
        val panel = reader.supportFragmentManager.findFragmentByTag("readStyle") as ReadTomatoStyleDialog
        panel.requireView().findViewById<android.view.View>(R.id.text_size_plus)!!.performClick()
        waitFor { reader.textSp() == before + 1 }
        assertEquals("${(before + 1).toInt()}", panel.requireView().findViewById<TextView>(R.id.tv_text_size)!!.text)
        assertEquals(0, AppConfig.preferences.getInt("readTextSize", 0))
        panel.dismiss()
        waitFor { AppConfig.preferences.getInt("readTextSize", 0) == (before + 1).toInt() }
        // bottomDialog is back at 0 once the panel is gone.
        assertEquals(0, reader.bottomDialog)

        val again = Robolectric.buildActivity(ReadBookActivity::class.java, intent).setup().get()
        // The second reader starts from the saved preference, not from the first reader's state.
        assertEquals(before + 1, again.textSp())
    }
}
