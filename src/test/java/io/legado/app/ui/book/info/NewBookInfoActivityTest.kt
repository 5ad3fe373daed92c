/*
 * Opens NewBookInfoActivity for a book by name, author 周远 and url. It checks the detail text, the
 * two other-books lists, the read button and the shelf toggle. A url the source has no book for
 * must toast 内容已失效！ and close. open clears the books table and starts ApiStandIn before every
 * launch.
 */
package io.legado.app.ui.book.info

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.remote.api.ApiStandIn
import io.legado.app.R
import io.legado.app.data.appDb
import io.legado.app.ui.book.read.ReadBookActivity
import io.legado.app.ui.main.bookstore.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NewBookInfoActivityTest {

    private fun open(name: String, bookUrl: String): NewBookInfoActivity {
        appDb.openHelper.writableDatabase.execSQL("delete from books") // appDb outlives each test's application
        ApiStandIn.start()
        return Robolectric.buildActivity(NewBookInfoActivity::class.java, Intent()
            .putExtra("name", name).putExtra("author", "周远").putExtra("bookUrl", bookUrl)).setup().get()
    }

    /**
     * Reads a TextView's text as a String, and fails when the id is absent.
     */
    private fun NewBookInfoActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun detailShowsTheBookAndItsTocOpensTheReaderAndTheShelfButtonPersists() {
        val bookUrl = "https://www.books.example/book/1"
        val activity = open("星河长明", bookUrl)
        // The detail has loaded once tv_update reads 完结 共4章.
        waitFor { activity.text(R.id.tv_update) == "完结 共4章" }
        assertEquals(listOf("星河长明", "周远", "玄幻・完结"),
            listOf(R.id.tv_book_name, R.id.tv_author, R.id.tv_category_status_wordNum).map { activity.text(it) })
        // Both sources (书城, 小说书库) have the author's books: each is listed once, the shown book not at all.
        fun names(id: Int) = (activity.findViewById<RecyclerView>(id)!!.adapter as? NewBookInfoActivity.AuthorOtherBookAdapter)?.books?.map { it.name }
        // names is null until the adapter is an AuthorOtherBookAdapter, so the wait covers both
        // lists being set and non-empty.
        waitFor { !names(R.id.rv_book_list).isNullOrEmpty() && !names(R.id.rv_similar_book).isNullOrEmpty() }
        assertEquals(listOf("剑起青云"), names(R.id.rv_book_list))
        assertEquals(listOf("剑起青云", "万古神帝", "灵剑山河"), names(R.id.rv_similar_book))

        activity.findViewById<TextView>(R.id.tv_read)!!.performClick()
        val reader = shadowOf(activity).nextStartedActivity
        // Only the started intent is checked, and no ReadBookActivity is built from it.
        assertEquals(ReadBookActivity::class.java.name to bookUrl, reader.component?.className to reader.getStringExtra("bookUrl"))

        assertEquals("加入书架", activity.text(R.id.tv_shelf))
        // The first click puts the book on the shelf. The second takes it off and the activity
        // finishes, so inBookshelf is read only after isFinishing.
        activity.findViewById<TextView>(R.id.tv_shelf)!!.performClick()
        waitFor { activity.text(R.id.tv_shelf) == "移出书架" }
        assertEquals(true, appDb.bookDao.getBook(bookUrl)!!.inBookshelf)
        activity.findViewById<TextView>(R.id.tv_shelf)!!.performClick()
        waitFor { activity.isFinishing }
        assertEquals(false, appDb.bookDao.getBook(bookUrl)!!.inBookshelf)
    }

    @Test
    fun aBookTheSourceDoesNotHaveShowsTheErrorAndCloses() {
        val activity = open("无此书", "https://www.books.example/book/999")
        // The error path ends in the activity finishing, and the toast is read after that.
        waitFor { activity.isFinishing }
        assertEquals("内容已失效！", ShadowToast.getTextOfLatestToast())
    }
}
