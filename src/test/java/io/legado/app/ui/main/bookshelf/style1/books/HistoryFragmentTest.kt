/*
 * Puts two books into an emptied books table and checks the rows of the first tab's rv_bookshelf.
 * The book with the larger readTime, 听, is expected at position 0. A click opens the reader or
 * player by bookUrl, and a long press opens a detail screen by name and author. open returns the
 * started class's simple name and the three extras, with null where an extra is absent.
 */
package io.legado.app.ui.main.bookshelf.style1.books

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.ui.main.MainActivity
import io.legado.app.ui.main.bookstore.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HistoryFragmentTest {

    @Test
    fun historyTabListsReadBooksAndOpensThePlayerOrReaderAndTheirDetails() {
        appDb.openHelper.writableDatabase.execSQL("delete from books") // appDb outlives each test's application
        appDb.bookDao.insert(Book(bookUrl = "t1", name = "文", author = "甲", readTime = 1),
            Book(bookUrl = "a1", name = "听", author = "乙", type = 32, readTime = 2))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<ViewGroup>(R.id.bottom_bar)!!.getChildAt(0).performClick()
        // Waiting for position 1 means both rows are bound before either is clicked.
        waitFor { activity.findViewById<RecyclerView>(R.id.rv_bookshelf)?.findViewHolderForAdapterPosition(1) != null }
        val list = activity.findViewById<RecyclerView>(R.id.rv_bookshelf)!!
        fun open(position: Int, long: Boolean = false): List<String?> {
            val row = list.findViewHolderForAdapterPosition(position)!!.itemView
            if (long) row.performLongClick() else row.performClick()
            val intent = shadowOf(activity).nextStartedActivity
            // substringAfterLast('.') keeps the simple class name, for example ReadBookActivity.
            return listOf(intent.component?.className?.substringAfterLast('.')) +
                listOf("bookUrl", "name", "author").map { intent.getStringExtra(it) }
        }
        assertEquals(listOf("NewAudioPlayActivity", "a1", null, null), open(0))
        assertEquals(listOf("ReadBookActivity", "t1", null, null), open(1))
        assertEquals(listOf("AudioBookInfoActivity", null, "听", "乙"), open(0, true))
        assertEquals(listOf("NewBookInfoActivity", null, "文", "甲"), open(1, true))
    }
}
