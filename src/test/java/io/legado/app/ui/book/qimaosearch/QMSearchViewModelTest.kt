/*
 * Runs QMSearchViewModel.search directly against ApiStandIn and checks the merged results. The
 * loop idles the main looper every 10 ms, for up to ten seconds, until searchFinished leaves null.
 * It then expects searchFinished false and loading false, with each of three title and author
 * pairs reported once under each of two origin names.
 */
package io.legado.app.ui.book.qimaosearch

import android.os.Looper
import app.remote.api.ApiStandIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QMSearchViewModelTest {

    @Test
    fun searchReportsTheMatchingBooksOfEverySourceAndFinishes() {
        ApiStandIn.start()
        val vm = QMSearchViewModel(RuntimeEnvironment.getApplication())
        vm.search("长")
        val end = System.currentTimeMillis() + 10000
        while (vm.searchFinished.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(false, vm.searchFinished.value)
        assertEquals(false, vm.loading.value)
        val books = setOf("星河长明" to "周远", "长安十二时辰夜" to "李暮", "长歌行" to "顾清")
        assertEquals(books.flatMap { listOf("小说书库" to it, "书城" to it) }.toSet(),
            vm.searchResults.value!!.map { it.originName to (it.name to it.author) }.toSet())
    }
}
