/*
 * Drives the ranking tab under Robolectric with ApiStandIn started. openCategory adds the tab
 * fragment to a fresh activity and searches two levels of child fragments for the page of category
 * 204. The tests then read that page's two RecyclerViews. Expected book orders are rebuilt from
 * standInData by expected, and taps are checked through the Intent the activity was asked to
 * start.
 */
package io.legado.app.ui.main.ranking

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.remote.api.ApiStandIn
import io.legado.app.ui.main.bookstore.standInData
import io.legado.app.ui.main.bookstore.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RankingTabFragmentTest {

    /** The stand-in's books of girl channel category 204, best first by [key]. */
    private fun expected(key: (List<String>) -> Double) = standInData["books"].asJsonArray
        .map { row -> row.asJsonArray.map { it.toString().trim('"') } }
        .filter { it[3] == "2" && it[4] == "204" }.sortedByDescending(key).map { it[1] }

    /** Opens the ranking tab on 女生 and returns the page of its category 言情. */
    private fun openCategory(): RankingItemFragment {
        ApiStandIn.start()
        val tabs = RankingTabFragment(1)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tabs).commitNow()
        var page: RankingItemFragment? = null
        // Pages are created only as their pagers fill, so the lookup repeats inside waitFor. The
        // block gives true once an added page for 204 sits under the sub-tab whose tabType is 2.
        waitFor {
            page = tabs.childFragmentManager.fragments.filterIsInstance<RankingSubTabFragment>()
                .filter { it.tabType == "2" }.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<RankingItemFragment>().firstOrNull { it.isAdded && it.categoryId == "204" }
            page != null
        }
        return page!!
    }

    private val RecyclerView.bookNames get() = (adapter as RankingItemBookAdapter).books.map { it.name }

    @Test
    fun rankListShowsTheStandInsOrderAndSwitchingListReloads() {
        val page = openCategory()
        val books = page.binding.recyclerView
        waitFor { books.bookNames.isNotEmpty() }
        assertEquals(expected { it[7].toDouble() }, books.bookNames)
        val lists = page.binding.rvRankList
        assertEquals(listOf("热门榜", "新书榜", "完结榜"), (lists.adapter as RankingItemAdapter).items.map { it.title })

        // A view holder exists only after layout, so the tap waits for it. Position 1 is the
        // second list, 新书榜, whose rows are expected in column 0 order.
        waitFor { lists.findViewHolderForAdapterPosition(1) != null }
        lists.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitFor { books.bookNames == expected { it[0].toDouble() } }

        waitFor { books.findViewHolderForAdapterPosition(0) != null }
        books.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = shadowOf(page.requireActivity()).nextStartedActivity
        val book = (books.adapter as RankingItemBookAdapter).books[0]
        assertEquals("io.legado.app.ui.book.info.NewBookInfoActivity", intent.component?.className)
        assertEquals(listOf(book.name, book.author, book.bookUrl),
            listOf("name", "author", "bookUrl").map { intent.getStringExtra(it) })
    }

    @Test
    fun moreOpensTheTagResultWithTheCategory() {
        val page = openCategory()
        val books = page.binding.recyclerView
        waitFor { books.bookNames.isNotEmpty() }
        val footer = books.adapter!!.itemCount - 1
        // The last row may lie below the visible rows, and findViewHolderForAdapterPosition gives
        // null until that row is laid out.
        books.scrollToPosition(footer)
        waitFor { books.findViewHolderForAdapterPosition(footer) != null }
        books.findViewHolderForAdapterPosition(footer)!!.itemView.performClick()
        val intent = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals("io.legado.app.base.CommonBaseActivity", intent.component?.className)
        assertEquals("io.legado.app.ui.book.tag.TagResultFragment", intent.getStringExtra("intent-fragment-type"))
        assertEquals("204", intent.getStringExtra("categoryId"))
    }
}
