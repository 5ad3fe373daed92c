package io.legado.app.ui.main.classify

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.remote.api.ApiStandIn
import io.legado.app.base.CommonBaseActivity
import io.legado.app.ui.book.tag.TagResultFragment
import io.legado.app.ui.main.bookstore.standInData
import io.legado.app.ui.main.bookstore.waitFor
import io.legado.app.ui.widget.text.ChineseConverter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Adds the fragment to a fresh activity and returns the activity. */
internal fun host(fragment: Fragment): AppCompatActivity {
    ApiStandIn.start()
    val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    return activity
}

/** The view of the list's row at [position], laid out. */
internal fun RecyclerView.row(position: Int): View {
    scrollToPosition(position)
    // Scrolling lays the row out later, so the view holder has to be polled for.
    waitFor { findViewHolderForAdapterPosition(position) != null }
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** Taps the tag titled [title] in the blocks of a two-pane classify list; returns the intent it starts. */
internal fun clickTag(activity: AppCompatActivity, tagList: RecyclerView, block: Int, title: String): Intent {
    val tags = tagList.row(block).findViewById<RecyclerView>(io.legado.app.R.id.item_recycler_view)!!
    // Only the tag rows currently attached as children are searched, so the tag must already be
    // laid out.
    val tag = { (0 until tags.childCount).map { tags.getChildAt(it).findViewById<TextView>(io.legado.app.R.id.tag)!! }.firstOrNull { it.text == title } }
    waitFor { tag() != null }
    (tag()!!.parent as View).performClick()
    return shadowOf(activity).nextStartedActivity
}

/** Opens the CommonBaseActivity the intent names and returns its fragment. */
internal inline fun <reified T : Fragment> openHosted(intent: Intent): T {
    // Both asserts fail fast if the intent targets another activity or another fragment type
    // before the cast.
    assertEquals(CommonBaseActivity::class.java.name, intent.component?.className)
    assertEquals(T::class.java.name, intent.getStringExtra("intent-fragment-type"))
    return Robolectric.buildActivity(CommonBaseActivity::class.java, intent).setup().get().fragment as T
}

internal val standInBooks = standInData["books"].asJsonArray.map { it.asJsonArray }

@RunWith(RobolectricTestRunner::class)
class ClassifyFragmentTest {

    @Test
    fun classifyTabListsTheGroupsAndACategoryTagOpensItsBooks() {
        val tab = ClassifyTabFragment(2)
        val activity = host(tab)
        waitFor { tab.tabs.size == 5 }
        assertEquals(listOf("听书", "男生", "女生", "图书", "书库"), tab.tabs.map { it.categoryName })
        tab.binding.viewPager.currentItem = 1
        // The pager may also create neighbouring pages, so the page is chosen by tab type and must
        // be resumed before its adapter is used.
        waitFor { tab.childFragmentManager.fragments.any { it is ClassifyFragment && it.getTabType() == "1" && it.isResumed } }
        val page = tab.childFragmentManager.fragments.filterIsInstance<ClassifyFragment>().first { it.getTabType() == "1" }
        waitFor { page.catalogAdapter.itemCount == 1 }

        val intent = clickTag(activity, page.binding.tagListView, 0, "玄幻")
        assertEquals(listOf("玄幻", "202"), listOf("categoryName", "categoryId").map { intent.getStringExtra(it) })
        val result = openHosted<TagResultFragment>(intent)
        val adapter = result.binding.recyclerView.adapter as io.legado.app.ui.book.tag.TagResultAdapter
        waitFor { adapter.books.size == 4 }
        // Expected names are rows whose column 4 is "202", kept in file order.
        assertEquals(standInBooks.filter { it[4].asString == "202" }.map { it[1].asString }, adapter.books.map { it.name })
        assertEquals("玄幻共4本", adapter.resultModel?.annotation)
    }

    @Test
    fun traditionalScriptShowsTheGroupTitlesInIt() {
        // The converter's setting outlives the test, so finally turns it back off to keep other
        // tests in simplified script.
        ChineseConverter.setTraditional(true)
        try {
            val tab = ClassifyTabFragment(2)
            host(tab)
            waitFor { tab.tabViews.size == 5 }
            assertEquals(listOf("聽書", "男生", "女生", "圖書", "書庫"), tab.tabViews.map { it.text.toString() })
        } finally {
            ChineseConverter.setTraditional(false)
        }
    }
}
