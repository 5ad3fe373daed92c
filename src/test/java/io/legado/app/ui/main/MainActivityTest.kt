/*
 * Starts MainActivity and clicks each of the five bottom_bar tabs in turn, checking from each tab
 * that one action starts the expected screen. started reads the next activity Robolectric
 * recorded, so each assertion must follow its own click. The books table is emptied first, so the
 * one inserted book is the shelf's only row. ApiStandIn.start() is called before the activity is
 * built.
 */
package io.legado.app.ui.main

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.remote.api.ApiStandIn
import io.legado.app.R
import io.legado.app.base.CommonBaseActivity
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.ui.about.ReadRecordActivity
import io.legado.app.ui.book.info.NewBookInfoActivity
import io.legado.app.ui.book.qimaosearch.QMSearchActivity
import io.legado.app.ui.book.read.ReadBookActivity
import io.legado.app.ui.book.tag.TagResultFragment
import io.legado.app.ui.main.bookstore.waitFor
import io.legado.app.ui.main.classify.ClassifyFragment
import io.legado.app.ui.main.classify.ClassifyTabFragment
import io.legado.app.ui.main.classify.clickTag
import io.legado.app.ui.main.ranking.RankingItemBookAdapter
import io.legado.app.ui.main.ranking.RankingItemFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * Collects fragments depth first, each followed by everything in its child manager. This finds
     * fragments that a tab hosts in its own child manager.
     */
    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    @Test
    fun startReachesEveryTabAndAScreenFromEach() {
        appDb.openHelper.writableDatabase.execSQL("delete from books") // appDb outlives each test's application
        appDb.bookDao.insert(Book(bookUrl = "walk", name = "走读", author = "甲", readTime = 1))
        ApiStandIn.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val bar = activity.findViewById<ViewGroup>(R.id.bottom_bar)!!
        assertEquals(listOf("书架", "书城", "分类", "排行", "我的"), bar.children.map { (it as TextView).text.toString() }.toList())
        // A lambda, so each call sees the fragments present at that moment.
        val fragments = { activity.supportFragmentManager.all() }
        fun started(): Intent = shadowOf(activity).nextStartedActivity

        bar.getChildAt(0).performClick()
        val history = { activity.findViewById<RecyclerView>(R.id.rv_bookshelf)?.findViewHolderForAdapterPosition(0) }
        waitFor { history() != null }
        history()!!.itemView.performClick()
        // The shelf row opens ReadBookActivity with bookUrl walk.
        assertEquals(ReadBookActivity::class.java.name to "walk", started().let { it.component?.className to it.getStringExtra("bookUrl") })

        bar.getChildAt(1).performClick()
        waitFor { activity.findViewById<ViewGroup>(R.id.v_search_bar) != null }
        activity.findViewById<ViewGroup>(R.id.v_search_bar)!!.performClick()
        assertEquals(QMSearchActivity::class.java.name, started().component?.className)

        bar.getChildAt(2).performClick()
        // The classify tab must have five tabs. Moving the pager to item 1 brings up the
        // ClassifyFragment whose getTabType() is "1".
        waitFor { fragments().filterIsInstance<ClassifyTabFragment>().firstOrNull()?.tabs?.size == 5 }
        fragments().filterIsInstance<ClassifyTabFragment>().first().binding.viewPager.currentItem = 1
        waitFor { fragments().any { it is ClassifyFragment && it.getTabType() == "1" && it.catalogAdapter.itemCount > 0 } }
        val classify = fragments().filterIsInstance<ClassifyFragment>().first { it.getTabType() == "1" }
        // clickTag clicks tag 0, named 玄幻, and returns the started intent. That intent hosts
        // TagResultFragment in CommonBaseActivity.
        val tagResult = clickTag(activity, classify.binding.tagListView, 0, "玄幻")
        assertEquals(listOf(CommonBaseActivity::class.java.name, TagResultFragment::class.java.name, "玄幻"),
            listOf(tagResult.component?.className, tagResult.getStringExtra("intent-fragment-type"), tagResult.getStringExtra("categoryName")))

        bar.getChildAt(3).performClick()
        // Several RankingItemFragment instances can exist, so the one that is resumed is used.
        val ranked = { fragments().filterIsInstance<RankingItemFragment>().firstOrNull { it.isResumed }?.binding?.recyclerView }
        waitFor { ranked()?.findViewHolderForAdapterPosition(0) != null }
        ranked()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The expected name is read from the adapter's first book after the click.
        val first = (ranked()!!.adapter as RankingItemBookAdapter).books[0]
        assertEquals(NewBookInfoActivity::class.java.name to first.name, started().let { it.component?.className to it.getStringExtra("name") })

        bar.getChildAt(4).performClick()
        // The mine tab's read_history row must open ReadRecordActivity.
        waitFor { activity.findViewById<ViewGroup>(R.id.read_history) != null }
        activity.findViewById<ViewGroup>(R.id.read_history)!!.performClick()
        assertEquals(ReadRecordActivity::class.java.name, started().component?.className)
    }
}
