package io.legado.app.ui.book.read

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.remote.api.ApiStandIn
import io.legado.app.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.ui.book.toc.TocActivity
import io.legado.app.ui.main.bookstore.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReadBookActivityTest {

    @Test
    fun readerShowsTheChapterGoesToTheNextAndOpensTheChapterPickedInTheToc() {
        ApiStandIn.start()
        val bookUrl = "https://www.books.example/book/1"
        val book = Book(bookUrl = bookUrl, origin = "https://www.books.example/", name = "星河长明", author = "周远")
        appDb.bookDao.insert(book)
        val reader = Robolectric.buildActivity(ReadBookActivity::class.java, Intent().putExtra("bookUrl", bookUrl)).setup().get()
        val content = reader.findViewById<TextView>(R.id.tv_content)!!
        waitFor { content.text.startsWith("天刚亮，星河长明") }
        reader.findViewById<TextView>(R.id.tv_next)!!.performClick()
        waitFor { content.text.startsWith("在第二章里") }

        reader.findViewById<TextView>(R.id.tv_catalog)!!.performClick()
        val tocIntent = shadowOf(reader).nextStartedActivityForResult.intent
        val toc = Robolectric.buildActivity(TocActivity::class.java, tocIntent).setup().get()
        val list = toc.findViewById<RecyclerView>(R.id.recycler_view)!!
        waitFor { list.findViewHolderForAdapterPosition(2) != null }
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(toc).resultCode)
        shadowOf(reader).receiveResult(tocIntent, Activity.RESULT_OK, shadowOf(toc).resultIntent)
        waitFor { content.text.startsWith("风起于青萍之末") && appDb.bookDao.getBook(bookUrl)?.durChapterIndex == 2 }
        assertEquals("第三章 风起", reader.findViewById<TextView>(R.id.tv_chapter_name)!!.text)
        book.delete()
    }
}
