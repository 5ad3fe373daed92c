package io.legado.app.ui.main.bookstore

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.remote.api.ApiRedirectInterceptor
import app.remote.api.ApiStandIn
import com.google.gson.JsonParser
import com.kevin.delegationadapter.extras.load.LoadDelegationAdapter
import io.legado.app.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.SearchBook
import io.legado.app.ui.main.bookstore.delegate.TodayDelegate
import io.legado.app.utils.defaultSharedPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import splitties.init.appCtx
import java.io.File

/** Adds the fragment to a fresh activity and returns its list. */
internal fun hostList(fragment: Fragment): RecyclerView {
    ApiStandIn.start()
    // Each call builds a new, fully set-up activity, so tests share no views.
    val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    return fragment.requireView().findViewById(R.id.recycler_view)!!
}

internal fun waitFor(condition: () -> Boolean) {
    // The deadline is 15 seconds. Each pass runs queued main-thread work and sleeps 20 ms, which
    // lets background loads finish between checks.
    val end = System.currentTimeMillis() + 15000
    while (!condition()) {
        // check throws IllegalStateException, which fails the calling test.
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/**
 * This is parsed once, when the file's top-level values are first used, from a path relative to
 * the working directory.
 */
internal val standInData = JsonParser.parseReader(File("stubs/api_data.json").reader()).asJsonObject

/**
 * Runs [block] with the app's requests sent where nothing answers; the stand-in answers again after
 * [block], or once it calls up.
 */
internal fun whileServerDown(block: (up: () -> Unit) -> Unit) {
    ApiStandIn.start()
    val standIn = System.getProperty(ApiRedirectInterceptor.PROPERTY)
    val up: () -> Unit = { System.setProperty(ApiRedirectInterceptor.PROPERTY, standIn) }
    // Port 9 on the local host gets no answer, so every request fails.
    System.setProperty(ApiRedirectInterceptor.PROPERTY, "http://127.0.0.1:9")
    try {
        block(up)
    } finally {
        // up runs even if block throws, and calling it again after an earlier up only sets the
        // same value again.
        up()
    }
}

@RunWith(RobolectricTestRunner::class)
class BookstoreFragmentTest {

    /**
     * Flattens the adapter's items into books: a TodayResult contributes its whole list, a
     * SearchBook contributes itself, and any other item (such as a footer) contributes nothing.
     */
    private val RecyclerView.books
        get() = (adapter as LoadDelegationAdapter).dataItems.flatMap {
            when (it) {
                is TodayDelegate.TodayResult -> it.list.orEmpty()
                is SearchBook -> listOf(it)
                else -> emptyList()
            }
        }

    @Test
    fun channelListsItsBooksPageByPageAndABookOpensItsDetail() {
        val channelBooks = standInData["books"].asJsonArray.map { it.asJsonArray }
            .filter { it[3].asString == "1" }.map { it[1].asString }
        val list = hostList(BookstoreFragment.newInstance(1, "1"))
        // The first page holds 10 books.
        waitFor { list.books.size == 10 }
        assertEquals(channelBooks.take(10), list.books.map { it.name })
        // Scrolling to the last item makes the list fetch more pages until it holds every book in
        // the channel.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitFor { list.books.size == channelBooks.size }
        assertEquals(channelBooks, list.books.map { it.name })

        // The test expects the row at adapter position 2 to be the fifth book in the flattened
        // list, so adapter positions and book indexes are not interchangeable.
        val book = list.books[4]
        list.scrollToPosition(0)
        waitFor { list.findViewHolderForAdapterPosition(2) != null }
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val intent = shadowOf(list.context as AppCompatActivity).nextStartedActivity
        assertEquals("io.legado.app.ui.book.info.NewBookInfoActivity", intent.component?.className)
        assertEquals(listOf(book.name, book.author, book.bookUrl),
            listOf("name", "author", "bookUrl").map { intent.getStringExtra(it) })
    }

    @Test
    fun unreachableServerShowsTheFailedFooterWhoseTapRetries() = whileServerDown { up ->
        val list = hostList(RecommendFragment.newInstance(0, "0"))
        // With the server unreachable, the only row is the failure footer at position 0.
        waitFor { (list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_text)?.text ?: "") == "加载失败，点击重试" }
        up()
        // Tapping the footer after up() retries the request, which now succeeds and loads the
        // first 10 books.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { list.books.size == 10 }
    }

    @Test
    fun tabsOfTheChosenSourceStayShownOnceLoaded() {
        // A source whose bookStoreInfo declares two tabs, chosen through the bookStoreSourceId
        // preference so the tab fragment loads it.
        appDb.bookSourceDao.insert(BookSource(bookSourceUrl = "tabs",
            bookStoreInfo = """[{"tabName":"男生","bookChannel":"1"},{"tabName":"女生","bookChannel":"2"}]"""))
        appCtx.defaultSharedPreferences.edit().putString("bookStoreSourceId", "tabs").commit()
        ApiStandIn.start()
        val fragment = BookstoreTabFragment(0)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The fragment's own ViewModelProvider returns the same view model it uses.
        waitFor { ViewModelProvider(fragment)[BookstoreTabViewModel::class.java].loadingStatus.value != null && fragment.binding.viewPager.adapter?.itemCount == 2 }
        // One more idle applies any state change queued after loading, so the check confirms the
        // pager stays visible afterwards.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, fragment.binding.viewPager.visibility)
    }
}
