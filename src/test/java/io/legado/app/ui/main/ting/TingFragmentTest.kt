/*
 * Checks the listening channel built by TingFragment: its categories and albums against
 * standInData, the gender picked through the reading-preference row's dialog, and the footer shown
 * when loading more fails. Each test takes the list from hostList and waits on the adapter's rows
 * or on the list's child views.
 */
package io.legado.app.ui.main.ting

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.remote.api.ApiRedirectInterceptor
import com.kevin.delegationadapter.extras.load.LoadDelegationAdapter
import io.legado.app.R
import io.legado.app.help.config.AppConfig
import io.legado.app.ui.main.my.MineSelectDialog
import io.legado.app.ui.main.bookstore.XmlyManager
import io.legado.app.ui.main.bookstore.hostList
import io.legado.app.ui.main.bookstore.standInData
import io.legado.app.ui.main.bookstore.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TingFragmentTest {

    @Test
    fun listeningChannelListsCategoriesWithTheirAlbums() {
        val list = hostList(TingFragment(0))
        // LoadDelegationAdapter's getDataItems returns its own dataItems list, not a copy, so
        // items grows as rows arrive and can be polled.
        val items = (list.adapter as LoadDelegationAdapter).dataItems
        waitFor { items.any { it is TingViewModel.CategoryResult } }
        val categories = standInData["xmly"].asJsonObject["values"].asJsonArray.map { it.asJsonArray }
            .filter { it[2].asString == "男频" }.map { it[0].asInt }
        // single fails unless exactly one RecoMetadata row exists, and its param ids must match
        // the 男频 rows in standInData order.
        assertEquals(categories, items.filterIsInstance<XmlyManager.RecoMetadata>().single().params.map { it.id })
        val albums = standInData["xmly"].asJsonObject["albums"].asJsonArray.map { it.asJsonArray }
        val results = items.filterIsInstance<TingViewModel.CategoryResult>()
        assertTrue(results.isNotEmpty())
        results.forEach { result ->
            assertEquals(albums.filter { it[3].asInt == result.id }.map { it[1].asString }.sorted(), result.list!!.map { it.name }.sorted())
        }
        val book = results.flatMap { it.list!! }.first { it.name == "星河长明 有声版" }
        assertEquals("153万播放 ・ 120 集 ・ 完结", book.getVariable("subTitle"))
    }

    @Test
    fun readingPreferenceRowChoosesTheGender() {
        val fragment = TingFragment(0)
        val list = hostList(fragment)
        waitFor { list.findViewById<View>(R.id.main_title_tv) != null }
        // Climbs from the title view to the ancestor placed directly in the list, which is the row
        // itself.
        generateSequence(list.findViewById<View>(R.id.main_title_tv)) { it.parent as? View }
            .first { it.parent === list }.performClick()
        // Idling runs work the click posted, such as pending fragment transactions, before the
        // dialog is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = fragment.parentFragmentManager.findFragmentByTag("MineSelectDialog") as MineSelectDialog
        dialog.binding.l2.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, AppConfig.gender)
    }

    @Test
    fun failedLoadMoreShowsTheRetryFooter() {
        val list = hostList(TingFragment(0))
        val adapter = list.adapter as LoadDelegationAdapter
        waitFor { adapter.dataItems.any { it is TingViewModel.CategoryResult } }
        val url = System.getProperty(ApiRedirectInterceptor.PROPERTY)
        // Port 1 on the loopback address is expected to make the next page's request fail. finally
        // restores the saved value.
        System.setProperty(ApiRedirectInterceptor.PROPERTY, "http://127.0.0.1:1")
        try {
            list.scrollToPosition(adapter.itemCount - 1)
            waitFor {
                // Each poll lays the list out, so the rows now in the adapter, the footer among
                // them, are bound before its children are searched.
                list.layout(0, 0, 1080, 1920)
                (0 until list.childCount).any { (list.getChildAt(it).findViewById<View>(R.id.tv_text) as? TextView)?.text == "加载失败，点击重试" }
            }
        } finally {
            System.setProperty(ApiRedirectInterceptor.PROPERTY, url)
        }
    }
}
