/*
 * Opens TagResultFragment in CommonBaseActivity with a category id and name after
 * ApiStandIn.start(), and checks its filter chips and paging against standInBooks. Each
 * standInBooks row is a JSON array read by index. Index 1 is compared with book names, index 4
 * with the category id, and index 6 with 1 when the 完结 chip is on.
 */
package io.legado.app.ui.book.tag

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.remote.api.ApiStandIn
import io.legado.app.R
import io.legado.app.base.CommonBaseActivity
import io.legado.app.ui.main.bookstore.waitFor
import io.legado.app.ui.main.classify.openHosted
import io.legado.app.ui.main.classify.row
import io.legado.app.ui.main.classify.standInBooks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import splitties.init.appCtx

@RunWith(RobolectricTestRunner::class)
class TagResultFragmentTest {

    /**
     * openHosted builds the host activity and returns the fragment. Only the fragment's recycler
     * view is kept.
     */
    private fun open(categoryId: String, categoryName: String): RecyclerView {
        ApiStandIn.start()
        val intent = Intent(appCtx, CommonBaseActivity::class.java).putExtra("categoryName", categoryName)
            .putExtra("categoryId", categoryId).putExtra("intent-fragment-type", TagResultFragment::class.java.name)
        return openHosted<TagResultFragment>(intent).binding.recyclerView
    }

    /**
     * Reads names from the adapter's list rather than from bound rows, so rows that are off screen
     * count too.
     */
    private val RecyclerView.books get() = (adapter as TagResultAdapter).books.map { it.name }

    @Test
    fun aFilterChipReloadsTheListWithThatFilter() {
        val list = open("202", "玄幻")
        // Category 202 is expected to hold four books before any filter is applied.
        waitFor { list.books.size == 4 }
        val over = list.row(0).findViewById<RecyclerView>(R.id.over_rv)!!
        // over_rv in the first row holds three chips, and the one reading 完结 is clicked.
        waitFor { over.childCount == 3 }
        val finished = (0 until over.childCount).map { over.getChildAt(it) as TextView }.first { it.text == "完结" }
        finished.performClick()
        val expected = standInBooks.filter { it[4].asString == "202" && it[6].asInt == 1 }.map { it[1].asString }
        waitFor { list.books == expected }
        // Row 0 is looked up again after the reload, and its 完结 chip must now be selected.
        val row = list.row(0).findViewById<RecyclerView>(R.id.over_rv)!!
        waitFor { (0 until row.childCount).any { (row.getChildAt(it) as TextView).run { text == "完结" && isSelected } } }
    }

    @Test
    fun scrollingLoadsThePagesAndTheLastOneStopsLoadingMore() {
        val list = open("0", "全部")
        val adapter = list.adapter as TagResultAdapter
        // The first load holds 10 books. Each scroll to the last item loads the next page: first
        // 20 in total, then all of standInBooks.
        waitFor { list.books.size == 10 }
        for (size in listOf(20, standInBooks.size)) {
            list.scrollToPosition(adapter.itemCount - 1)
            waitFor { list.books.size == size }
        }
        assertEquals(standInBooks.map { it[1].asString }, list.books)
        // Scrolling away and back asks for more once the list is complete. The answer turns
        // hasMore off, leaves isLoading off and adds no books.
        list.scrollToPosition(0)
        list.scrollToPosition(adapter.itemCount - 1)
        waitFor { !adapter.loadMoreView.hasMore }
        assertFalse(adapter.loadMoreView.isLoading)
        assertEquals(standInBooks.size, list.books.size)
    }
}
