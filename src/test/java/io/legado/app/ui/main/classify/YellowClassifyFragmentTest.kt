/*
 * Builds YellowClassifyFragment(4) in a host, waits for two tags, then clicks the one named 经典 at
 * position 1. The intent must carry tagName and that tag's id from standInData. Opening
 * YellowResultFragment from it must list, in order, the standInBooks rows whose index 8 array
 * holds that id.
 */
package io.legado.app.ui.main.classify

import io.legado.app.ui.book.yellow.YellowResultAdapter
import io.legado.app.ui.book.yellow.YellowResultFragment
import io.legado.app.ui.main.bookstore.standInData
import io.legado.app.ui.main.bookstore.waitFor
import io.legado.app.R
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class YellowClassifyFragmentTest {

    @Test
    fun ownServerTagsListTheirBooks() {
        val fragment = YellowClassifyFragment(4)
        val activity = host(fragment)
        val tagList = fragment.requireView().findViewById<RecyclerView>(R.id.rvTagList)!!
        waitFor { tagList.adapter!!.itemCount == 2 }
        // Index 1 of each tag array is its name and index 0 its id.
        val tag = standInData["tags"].asJsonArray.map { it.asJsonArray }.first { it[1].asString == "经典" }
        val intent = clickTag(activity, tagList, 1, "经典")
        assertEquals(listOf("经典", tag[0].asString), listOf("tagName", "tagId").map { intent.getStringExtra(it) })
        val list = openHosted<YellowResultFragment>(intent).requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        val books = (list.adapter as YellowResultAdapter).books
        // tag[0] is a JsonElement, so in checks the book's JsonArray for an equal element.
        val expected = standInBooks.filter { tag[0] in it[8].asJsonArray }.map { it[1].asString }
        waitFor { books.size == expected.size }
        assertEquals(expected, books.map { it.name })
    }
}
