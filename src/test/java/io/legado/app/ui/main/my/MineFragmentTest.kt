/*
 * Exercises the mine tab of MainActivity and the screens it opens, and LastReadView on its own.
 * Tests insert books mine1 and mine2 and readRecord rows with deviceId mine. removeBooks deletes
 * these after each test, because appDb keeps rows between tests. choose clicks a settings row,
 * then an item in the list dialog that row opens.
 */
package io.legado.app.ui.main.my

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.help.config.AppConfig
import io.legado.app.ui.about.AboutActivity
import io.legado.app.ui.about.ReadRecordActivity
import io.legado.app.ui.book.bookmark.AllBookmarkActivity
import io.legado.app.ui.book.cache.CacheActivity
import io.legado.app.ui.book.source.manage.BookSourceActivity
import io.legado.app.ui.main.MainActivity
import io.legado.app.ui.main.bookstore.waitFor
import io.legado.app.ui.widget.LastReadView
import io.legado.app.ui.widget.text.ChineseConverter
import io.legado.app.utils.postEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {

    @After
    fun removeBooks() {
        appDb.bookDao.delete(Book(bookUrl = "mine1"), Book(bookUrl = "mine2"))
        appDb.openHelper.writableDatabase.execSQL("delete from readRecord where deviceId = ?", arrayOf("mine"))
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun choose(activity: Activity, row: Int, index: Int) {
        activity.findViewById<View>(row)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, index, 0)
        waitFor { true }
    }

    @Test
    fun mineTabSavesGenderAndScriptAndEachRowOpensItsScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // main_tab_change 4 switches to the mine tab. A nickname starting with 书友 shows the tab
        // has loaded.
        postEvent("main_tab_change", 4)
        waitFor { activity.findViewById<TextView>(R.id.nickname)?.text?.startsWith("书友") == true }
        // Item 1 of the gender list stores channelType 2 and shows 女生小说.
        choose(activity, R.id.gender, 1)
        assertEquals(2, AppConfig.channelType)
        assertEquals("女生小说", activity.text(R.id.channel_type))
        // Item 0 of the language list turns on traditional script, shown as 繁體.
        choose(activity, R.id.language, 0)
        assertTrue(ChineseConverter.isTraditional)
        assertEquals("繁體", activity.text(R.id.language_type))
        // Each click's started activity is read straight away, so the result pairs each row with
        // its screen in the order of the expected list.
        val opened = listOf(R.id.booksource, R.id.download_task, R.id.bookmark, R.id.read_history, R.id.feed_back).map {
            activity.findViewById<View>(it)!!.performClick()
            shadowOf(activity).nextStartedActivity.component!!.className
        }
        assertEquals(listOf(BookSourceActivity::class, CacheActivity::class, AllBookmarkActivity::class,
            ReadRecordActivity::class, AboutActivity::class).map { it.java.name }, opened)
    }

    @Test
    fun screensOpenedFromMineShowTheDatabase() {
        appDb.bookDao.insert(Book(bookUrl = "mine1", name = "书一", inBookshelf = true, durChapterTitle = "第三章"))
        // The four values fill readRecord's columns in table order. The first is the deviceId that
        // removeBooks deletes by, and 125000 is expected to show in 阅读记录 as 2分钟.
        appDb.openHelper.writableDatabase.execSQL("insert into readRecord values (?, ?, ?, ?)", arrayOf("mine", "书一", 125000, 0))
        fun lines(type: Class<out Activity>): List<String> {
            // Each screen is built fresh. Only bound children are read, so an entry must be on
            // screen to count.
            val list = Robolectric.buildActivity(type).setup().get().findViewById<RecyclerView>(R.id.recycler_view)!!
            waitFor { list.childCount > 0 }
            return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.text_view)!!.text.toString() }
        }
        assertTrue(lines(BookSourceActivity::class.java).isNotEmpty())
        // No chapters are stored, so the cache line reads 0/0.
        assertTrue("书一\n已缓存 0/0 章" in lines(CacheActivity::class.java))
        assertTrue("书一\n第三章" in lines(AllBookmarkActivity::class.java))
        assertTrue("书一\n2分钟" in lines(ReadRecordActivity::class.java))
    }

    @Test
    fun bannerShowsTheLastReadBookAndContinuesIt() {
        val now = System.currentTimeMillis()
        appDb.bookDao.insert(Book(bookUrl = "mine1", name = "旧书", readTime = now, durChapterTitle = "一"),
            Book(bookUrl = "mine2", name = "新书", author = "乙", readTime = now + 1, durChapterTitle = "二"))
        // isFirstAttach is read through the class, so its value is shared across instances; it is
        // set before the banner attaches.
        LastReadView.isFirstAttach = true
        // A plain Activity hosts the banner alone, without MainActivity.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val banner = LastReadView(activity)
        activity.setContentView(banner)
        waitFor { banner.book != null }
        assertEquals(View.VISIBLE, banner.visibility)
        // 新书 has the later readTime, so it is the book the banner shows.
        assertEquals("新书", activity.text(R.id.book_name))
        assertEquals("上次看到：二", activity.text(R.id.chapter_tv))
        banner.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        // Continuing starts ReadBookActivity, with the book passed as bookName and bookAuthor
        // extras.
        assertEquals(listOf("io.legado.app.ui.book.read.ReadBookActivity", "新书", "乙"),
            listOf(intent.component!!.className, intent.getStringExtra("bookName"), intent.getStringExtra("bookAuthor")))
    }
}
