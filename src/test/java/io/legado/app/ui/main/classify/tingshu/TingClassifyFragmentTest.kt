package io.legado.app.ui.main.classify.tingshu

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.base.CommonBaseActivity
import io.legado.app.ui.main.bookstore.standInData
import io.legado.app.ui.main.bookstore.waitFor
import io.legado.app.ui.main.bookstore.whileServerDown
import io.legado.app.ui.main.classify.clickTag
import io.legado.app.ui.main.classify.host
import io.legado.app.ui.main.classify.openHosted
import io.legado.app.ui.main.classify.row
import io.legado.app.ui.main.classify.tingshu.meta.ChooseMetadataView
import io.legado.app.ui.main.classify.tingshu.tagresult.TingTagResultAdapter
import io.legado.app.ui.main.classify.tingshu.tagresult.TingTagResultFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TingClassifyFragmentTest {

    @Test
    fun ximalayaCategoryListsItsAlbumsAndTheFilterBarNarrowsThem() {
        val fragment = TingClassifyFragment(0)
        val activity = host(fragment)
        // The tag list shows three blocks once loaded.
        waitFor { fragment.binding.tagListView.adapter!!.itemCount == 3 }
        val intent = clickTag(activity, fragment.binding.tagListView, 0, "玄幻有声")
        assertEquals(listOf("玄幻有声", "302", "-1:3"),
            listOf("categoryName", "categoryId", "metadatas").map { intent.getStringExtra(it) })
        val list = openHosted<TingTagResultFragment>(intent).requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        val books = (list.adapter as TingTagResultAdapter).books
        // Albums in category 302 (column 3), ordered by column 6 from highest to lowest, which is
        // the order the result list must show.
        val albums = standInData["xmly"].asJsonObject["albums"].asJsonArray.map { it.asJsonArray }
            .filter { it[3].asInt == 302 }.sortedByDescending { it[6].asLong }
        waitFor { books.size == albums.size }
        assertEquals(albums.map { it[1].asString }, books.map { it.name })
        // The subtitle is stored as a book variable and not as a field.
        assertEquals("2300万播放 ・ 980 集 ・ 连载", books.first().getVariable("subTitle"))

        val bar = list.row(0).findViewById<ChooseMetadataView>(R.id.categoryMetadata)!!
        // Each child of the bar is a group whose first child holds one row of chips, so the search
        // covers every row for the first chip with that text.
        fun chip(text: String): TextView = bar.children.flatMap { ((it as ViewGroup).getChildAt(0) as ViewGroup).children }
            .map { it as TextView }.first { it.text == text }
        chip("完结").performClick()
        // Filtering keeps the sorted order and leaves only the albums whose column 4 is "2".
        val finished = albums.filter { it[4].asString == "2" }.map { it[1].asString }
        waitFor { books.map { it.name } == finished }
        assertEquals(true, chip("完结").isSelected)
    }

    @Test
    fun aFailedPageShowsItsErrorInsteadOfLoadingOn() = whileServerDown {
        // The intent is built directly with only a categoryId, so no tag list or server response
        // is needed to open the result screen.
        val intent = Intent(RuntimeEnvironment.getApplication(), CommonBaseActivity::class.java)
            .putExtra("intent-fragment-type", TingTagResultFragment::class.java.name).putExtra("categoryId", "302")
        val list = openHosted<TingTagResultFragment>(intent).requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        val footer = (list.adapter as TingTagResultAdapter).loadMoreView
        // The footer leaves the loading state once the page request fails.
        waitFor { !footer.isLoading }
        // After the failure, the footer text must differ from the loading string.
        assertNotEquals(footer.context.getString(R.string.loading), footer.findViewById<TextView>(R.id.tv_text)!!.text.toString())
    }
}
