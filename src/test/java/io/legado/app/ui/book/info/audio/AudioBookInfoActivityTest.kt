package io.legado.app.ui.book.info.audio

import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.remote.api.ApiStandIn
import app.remote.api.XimalayaApi
import io.legado.app.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.SearchBook
import io.legado.app.ui.main.bookstore.waitFor
import io.legado.app.ui.main.classify.row
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AudioBookInfoActivityTest {

    /** The album as the listening channel lists (and stores) it, then its detail screen. */
    private fun open(): Pair<AudioBookInfoActivity, String> {
        ApiStandIn.start()
        // The same URL keys the stored SearchBook and the intent extra, so the two must match for
        // the screen to find the listed album.
        val bookUrl = XimalayaApi.getAlbumTrackUrl("9002")
        appDb.searchBookDao.insert(SearchBook(bookUrl = bookUrl, origin = "https://www.ximalaya.com",
            name = "都市夜行人", author = "").apply { putVariable("albumId", "9002") })
        val activity = Robolectric.buildActivity(AudioBookInfoActivity::class.java, Intent()
            .putExtra("name", "都市夜行人").putExtra("author", "").putExtra("bookUrl", bookUrl)).setup().get()
        return activity to bookUrl
    }

    @Test
    fun theAlbumShowsItsChaptersFromItsSource() {
        val (activity, _) = open()
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)!!
        waitFor { list.adapter!!.itemCount == 86 }
        assertEquals("都市夜行人 第1集", (activity.viewModel.chapters.value!!.first()).title)
        assertEquals("都市夜行人", activity.findViewById<TextView>(R.id.tv_name)!!.text.toString())
        assertEquals("声优小雨", activity.findViewById<TextView>(R.id.tv_author)!!.text.toString())
        // The album is not playing, so no row carries the playing mark
        assertEquals(View.GONE, list.row(0).findViewById<View>(R.id.lottie_playing)!!.visibility)

        // Tapping sort reverses the list, so the first row becomes the 86th chapter.
        activity.findViewById<View>(R.id.tv_sort)!!.performClick()
        waitFor { (list.adapter as AudioChapterAdapter).getItem(0)?.chapter?.title == "都市夜行人 第86集" }
    }

    @Test
    fun theShelfButtonAddsAndRemovesTheAlbum() {
        val (activity, bookUrl) = open()
        waitFor { activity.viewModel.chapters.value?.size == 86 }
        // The layout holds two shelf controls, and only one has a visible parent; the visible one
        // is picked so the clicks reach the live control.
        val shelf = listOf(R.id.tv_shelf, R.id.fqct_tv_shelf_layout).map { activity.findViewById<View>(it)!! }
            .first { (it.parent as View).visibility == View.VISIBLE }
        shelf.performClick()
        // Shelving stores the book with inBookshelf true, together with all 86 chapters.
        waitFor { activity.findViewById<TextView>(R.id.tv_shelf)!!.text.toString() == "移出书架" }
        assertEquals(true, appDb.bookDao.getBook(bookUrl)!!.inBookshelf)
        assertEquals(86, appDb.bookChapterDao.getChapterList(bookUrl).size)

        // The second tap asks for confirmation; confirming it clears the flag and closes the
        // screen, while the book row itself stays in the database.
        shelf.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { activity.isFinishing }
        assertEquals(false, appDb.bookDao.getBook(bookUrl)!!.inBookshelf)
    }

    @Test
    fun anAlbumNeitherOnTheShelfNorListedSaysSoAndCloses() {
        ApiStandIn.start()
        // Album 1 has no stored SearchBook and no shelf entry, so the screen shows the
        // invalid-content toast and finishes.
        val activity = Robolectric.buildActivity(AudioBookInfoActivity::class.java, Intent()
            .putExtra("name", "无此专辑").putExtra("author", "").putExtra("bookUrl", XimalayaApi.getAlbumTrackUrl("1"))).setup().get()
        waitFor { activity.isFinishing }
        assertEquals("内容已失效！", ShadowToast.getTextOfLatestToast())
    }
}
