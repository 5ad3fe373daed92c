/*
 * Opens a saved book in ReadBookActivity, opens ChangeBookSourceDialog from the reader, and checks
 * switching, pinning and disabling sources. openDialog saves the book under the books origin at
 * chapter index 1 and waits for its text. It then waits until the dialog lists results from both
 * the books and qm origins, so each test starts from the same list. The waitFor in this file moves
 * the main looper 100 ms at a time for up to 15 seconds of real time.
 */
package io.legado.app.ui.book.changesource

import android.content.Intent
import android.os.Looper
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.remote.api.ApiStandIn
import io.legado.app.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.ui.book.read.ReadBookActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Waits with the main clock running: the list takes at most one update a second. */
private fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 15000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        // Each 100 ms step of the main clock is followed by 20 ms of real sleep, so that both
        // posted work and background work can advance.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
}

@RunWith(RobolectricTestRunner::class)
class ChangeBookSourceDialogTest {

    private val books = "https://www.books.example/"
    private val qm = "https://api-bc.wtzw.com"

    private fun openDialog(): Pair<ReadBookActivity, ChangeBookSourceDialog> {
        ApiStandIn.start()
        val bookUrl = "https://www.books.example/book/1"
        // durChapterIndex 1 makes the reader open on the second chapter, which is why the wait
        // below looks for text starting with 在第二章里.
        appDb.bookDao.insert(Book(bookUrl = bookUrl, origin = books, name = "星河长明", author = "周远", durChapterIndex = 1))
        val reader = Robolectric.buildActivity(ReadBookActivity::class.java, Intent().putExtra("bookUrl", bookUrl)).setup().get()
        waitFor { reader.findViewById<TextView>(R.id.tv_content)!!.text.startsWith("在第二章里") }
        reader.findViewById<TextView>(R.id.tv_change_source)!!.performClick()
        waitFor { reader.supportFragmentManager.findFragmentByTag("changeSource")?.view != null }
        val dialog = reader.supportFragmentManager.findFragmentByTag("changeSource") as ChangeBookSourceDialog
        // Search results arrive over time, and the list is used only once both origins appear in
        // it.
        waitFor { dialog.adapter.getItems().map { it.origin }.containsAll(listOf(books, qm)) }
        return reader to dialog
    }

    @Test
    fun switchingMovesTheBookToTheOtherSourceAndKeepsItsChapter() {
        val (reader, dialog) = openDialog()
        val list = dialog.binding.recyclerView
        // The qm row's position comes from the adapter, but its view holder exists only after the
        // list lays that row out.
        val row = dialog.adapter.getItems().indexOfFirst { it.origin == qm }
        waitFor { list.findViewHolderForAdapterPosition(row) != null }
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        waitFor { reader.book?.origin == qm && appDb.bookDao.getBook("星河长明", "周远")?.origin == qm }
        // After the switch the old url no longer has a row. The book is found by name and author
        // under qm, and its chapter index is still 1.
        assertNull(appDb.bookDao.getBook("https://www.books.example/book/1"))
        assertEquals(1, appDb.bookDao.getBook("星河长明", "周远")!!.durChapterIndex)
        waitFor { reader.findViewById<TextView>(R.id.tv_chapter_name)!!.text.isNotEmpty() && reader.book?.durChapterIndex == 1 }
    }

    @Test
    fun topPutsTheSourceFirstAndDisableDropsItFromTheList() {
        val (_, dialog) = openDialog()
        fun menu(origin: String, id: Int) {
            // Builds a real menu item from R.menu.change_source_item and hands it straight to
            // ChangeSourceMenuListener, so the popup itself is never shown.
            val item = PopupMenu(dialog.requireContext(), dialog.binding.recyclerView).apply { inflate(R.menu.change_source_item) }.menu.findItem(id)
            ChangeSourceMenuListener(dialog.adapter, dialog.adapter.getItems().first { it.origin == origin }, 0).onMenuItemClick(item)
        }
        val last = dialog.adapter.getItems().last().origin
        menu(last, R.id.menu_top_source)
        waitFor { dialog.adapter.getItems().first().origin == last }
        // Pinning also makes the source the first entry of bookSourceDao.all.
        assertEquals(appDb.bookSourceDao.all.first().bookSourceUrl, last)
        menu(last, R.id.menu_disable_source)
        waitFor { dialog.adapter.getItems().none { it.origin == last } }
        // Disabling removes the source from the list and stores enabled = false for it.
        assertEquals(false, appDb.bookSourceDao.getBookSource(last)!!.enabled)
    }
}
