/*
 * Walks the reader from start to finish: it opens a stored book by bookUrl, turns to the next
 * chapter, picks the third chapter in TocActivity, then leaves and checks the reading time
 * recorded. TocActivity is built as its own activity, and its result is handed back to the reader
 * with receiveResult. readRecord rows for 星河长明 are deleted first, so the recorded time comes from
 * this test alone; the book row is removed at the end.
 */
package io.legado.app.ui.book.read

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.remote.api.ApiStandIn
import io.legado.app.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.ui.about.ReadRecordActivity
import io.legado.app.ui.book.toc.TocActivity
import io.legado.app.ui.main.MainActivity
import io.legado.app.ui.main.bookstore.waitFor
import io.legado.app.utils.postEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ReadBookActivityTest {

    @Test
    fun readerShowsTheChapterGoesToTheNextOpensTheChapterPickedInTheTocAndRecordsTheTimeRead() {
        appDb.openHelper.writableDatabase.execSQL("delete from readRecord where bookName = ?", arrayOf("星河长明"))
        ApiStandIn.start()
        val bookUrl = "https://www.books.example/book/1"
        val book = Book(bookUrl = bookUrl, origin = "https://www.books.example/", name = "星河长明", author = "周远")
        appDb.bookDao.insert(book)
        // The reader finds the book by the bookUrl extra, so the insert above must come first.
        val controller = Robolectric.buildActivity(ReadBookActivity::class.java, Intent().putExtra("bookUrl", bookUrl)).setup()
        val reader = controller.get()
        val content = reader.findViewById<TextView>(R.id.tv_content)!!
        waitFor { content.text.startsWith("天刚亮，星河长明") }
        reader.findViewById<TextView>(R.id.tv_next)!!.performClick()
        waitFor { content.text.startsWith("在第二章里") }

        reader.findViewById<TextView>(R.id.tv_catalog)!!.performClick()
        // The catalog button starts TocActivity for a result. That same intent is used here to
        // build TocActivity.
        val tocIntent = shadowOf(reader).nextStartedActivityForResult.intent
        val toc = Robolectric.buildActivity(TocActivity::class.java, tocIntent).setup().get()
        val list = toc.findViewById<RecyclerView>(R.id.recycler_view)!!
        waitFor { list.findViewHolderForAdapterPosition(2) != null }
        // Position 2 is the third chapter, 第三章 风起. Choosing it sets RESULT_OK on TocActivity.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(toc).resultCode)
        shadowOf(reader).receiveResult(tocIntent, Activity.RESULT_OK, shadowOf(toc).resultIntent)
        // Waits for both the chapter text and the stored durChapterIndex, so the chapter choice is
        // checked both on screen and in the database.
        waitFor { content.text.startsWith("风起于青萍之末") && appDb.bookDao.getBook(bookUrl)?.durChapterIndex == 2 }
        assertEquals("第三章 风起", reader.findViewById<TextView>(R.id.tv_chapter_name)!!.text)

        // Seven seconds on screen, then leaving: 阅读记录 lists the book with its time, the mine tab's total counts it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        // The record is awaited only after pause. The seven idled seconds are expected to appear
        // in the list as 7秒.
        controller.pause()
        waitFor { appDb.readRecordDao.all.any { it.bookName == "星河长明" } }
        val records = Robolectric.buildActivity(ReadRecordActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.recycler_view)!!
        waitFor { records.childCount > 0 }
        val rows = (0 until records.childCount).map { records.getChildAt(it).findViewById<TextView>(R.id.text_view)!!.text.toString() }
        assertTrue(rows.toString(), "星河长明\n7秒" in rows)
        // Posting main_tab_change 4 switches this MainActivity to the mine tab. Its total_time
        // must then show something that is neither empty nor 0.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        postEvent("main_tab_change", 4)
        waitFor { main.findViewById<TextView>(R.id.total_time)?.text?.let { it.isNotEmpty() && it != "0" } == true }
        book.delete()
    }
}
