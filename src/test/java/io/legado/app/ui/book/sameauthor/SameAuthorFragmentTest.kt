/*
 * Hosts SameAuthorFragment in CommonBaseActivity, which picks the fragment from the
 * intent-fragment-type extra and passes it the books array. The list must show both books in the
 * order given. Clicking the second row must start NewBookInfoActivity with that book's name,
 * author and bookUrl.
 */
package io.legado.app.ui.book.sameauthor

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.base.CommonBaseActivity
import io.legado.app.data.entities.SearchBook
import io.legado.app.ui.main.bookstore.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SameAuthorFragmentTest {

    @Test
    fun theAuthorsBooksAreListedAndARowOpensItsDetail() {
        // The books travel as an array extra, which putExtra accepts only for Parcelable or
        // Serializable elements. Only the first book sets a score.
        val books = arrayOf(
            SearchBook(bookUrl = "https://www.books.example/book/13", name = "春风十里", author = "苏晚", score = "8.8"),
            SearchBook(bookUrl = "https://www.books.example/book/16", name = "甜蜜的你", author = "苏晚")
        )
        // The intent the detail screen's author "more" builds.
        val intent = Intent(RuntimeEnvironment.getApplication(), CommonBaseActivity::class.java)
            .putExtra("books", books)
            .putExtra("intent-fragment-type", SameAuthorFragment::class.java.name)
        val activity = Robolectric.buildActivity(CommonBaseActivity::class.java, intent).setup().get()
        val list = (activity as android.app.Activity).findViewById<RecyclerView>(R.id.recycler_view)!!
        // Waiting for position 1 ensures both rows are bound before the adapter is read and the
        // second row is clicked.
        waitFor { list.findViewHolderForAdapterPosition(1) != null }
        assertEquals(listOf("春风十里", "甜蜜的你"), (list.adapter as SameAuthorAdapter).books.map { it.name })

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        // The detail screen is named by class name, so this comparison does not need that class on
        // the test's classpath.
        assertEquals("io.legado.app.ui.book.info.NewBookInfoActivity", opened.component?.className)
        assertEquals(listOf("甜蜜的你", "苏晚", "https://www.books.example/book/16"),
            listOf("name", "author", "bookUrl").map { opened.getStringExtra(it) })
    }
}
