/*
 * Drives QMSearchActivity under Robolectric after ApiStandIn.start() and checks four areas:
 * keyword search, the search history list, the prompt shown when a group has no result, and the
 * hot tag list. Each test builds the activity through open, which can pass string extras such as
 * searchScope and key. Rows are reached through row, which scrolls a RecyclerView and polls with
 * waitFor until the view holder is bound, then returns its item view. The tests share appDb with
 * the app, so each one adds its own rows, and the first two remove or clear what they touch.
 */
package io.legado.app.ui.book.qimaosearch

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import app.remote.api.ApiStandIn
import io.legado.app.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.SearchKeyword
import io.legado.app.ui.main.bookstore.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import splitties.init.appCtx

@RunWith(RobolectricTestRunner::class)
class QMSearchActivityTest {

    /**
     * ApiStandIn.start() is called before the activity is built because setup() already runs
     * create, start and resume. Extras can only be strings here.
     */
    private fun open(vararg extras: Pair<String, String>): QMSearchActivity {
        ApiStandIn.start()
        val intent = Intent(appCtx, QMSearchActivity::class.java)
        extras.forEach { intent.putExtra(it.first, it.second) }
        return Robolectric.buildActivity(QMSearchActivity::class.java, intent).setup().get()
    }

    /**
     * Looks the list up again on every call instead of holding it. It fails with a null pointer if
     * the id is not in the current layout.
     */
    private fun QMSearchActivity.list(id: Int) = findViewById<RecyclerView>(id)!!

    /**
     * Scrolling first makes RecyclerView bind a row that lies off screen.
     * findViewHolderForAdapterPosition returns null until that happens, so the wait has to come
     * before the non-null assertion.
     */
    private fun QMSearchActivity.row(id: Int, position: Int): View {
        list(id).scrollToPosition(position)
        waitFor { list(id).findViewHolderForAdapterPosition(position) != null }
        return list(id).findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun searchListsTheStandInBooksMarksTheShelfSavesTheWordAndOpensTheDetail() {
        // inBookshelf = true puts this book on the shelf. The check below expects only rows titled
        // 长歌行 to show tv_tag_1.
        val shelfBook = Book(bookUrl = "shelf", name = "长歌行", author = "顾清", inBookshelf = true)
        appDb.bookDao.insert(shelfBook)
        val activity = open()
        activity.findViewById<EditText>(R.id.search_edit)!!.apply {
            setText("长")
            // IME_ACTION_SEARCH submits the typed text as a search, without any button click.
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        // searchFinished starts unset, so this waits for it to be set to false before the rows are
        // counted.
        waitFor { activity.viewModel.searchFinished.value == false }
        // Six rows are expected: the three titles containing 长 from each of the two origins that
        // QMSearchViewModelTest lists.
        waitFor { activity.searchAdapter.itemCount == 6 }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ll_input_help)!!.visibility)
        // Each row yields its title and whether the shelf tag is visible. Turning the six pairs
        // into a set drops the repeat from the second origin, leaving three.
        val shown = (0 until 6).map { i ->
            val row = activity.row(R.id.recycler_view, i)
            row.findViewById<TextView>(R.id.book_name)!!.text.toString() to
                (row.findViewById<View>(R.id.tv_tag_1)!!.visibility == View.VISIBLE)
        }
        assertEquals(setOf("星河长明" to false, "长安十二时辰夜" to false, "长歌行" to true), shown.toSet())
        // The search stores the word once, so its usage is 1. If the keyword row is missing, let
        // yields null and the comparison fails.
        assertEquals(listOf(1), appDb.searchKeywordDao.get("长")?.let { listOf(it.usage) })
        activity.row(R.id.recycler_view, 0).performClick()
        // The item is read after the click to build the expected extras. The detail screen
        // receives name, author and bookUrl as string extras.
        val book = activity.searchAdapter.getItem(0)!!
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(listOf("io.legado.app.ui.book.info.NewBookInfoActivity", book.name, book.author, book.bookUrl),
            listOf(intent.component?.className) + listOf("name", "author", "bookUrl").map { intent.getStringExtra(it) })
        // Removes the inserted book so later tests do not see it on the shelf.
        appDb.bookDao.delete(shelfBook)
    }

    @Test
    fun historyKeepsTheWordsLongPressDeletesOneAndClearAllEmptiesIt() {
        // Clears the keyword table so only the two inserted words exist. 甲 has the larger
        // lastUseTime and is expected at position 0.
        appDb.searchKeywordDao.deleteAll()
        appDb.searchKeywordDao.insert(SearchKeyword("甲", lastUseTime = 2), SearchKeyword("乙", lastUseTime = 1))
        val activity = open()
        waitFor { activity.historyAdapter.itemCount == 2 }
        assertEquals("甲", (activity.row(R.id.rv_history_key, 0) as TextView).text.toString())
        // A long press removes that word, leaving only 乙.
        activity.row(R.id.rv_history_key, 0).performLongClick()
        waitFor { activity.historyAdapter.getItems().map { it.word } == listOf("乙") }
        // Clearing all words asks for confirmation first. Pressing the positive button of the
        // latest dialog empties the list and hides this icon.
        activity.findViewById<View>(R.id.iv_clear_history)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { activity.historyAdapter.itemCount == 0 }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.iv_clear_history)!!.visibility)
    }

    @Test
    fun noResultInAGroupOffersToSearchAllGroups() {
        // Opening with searchScope 书城 and a key that matches nothing starts a search straight
        // away, with no typing.
        val activity = open("searchScope" to "书城", "key" to "没有这本书")
        waitFor { activity.viewModel.searchFinished.value == true }
        // Once searchFinished is true with no results, the prompt is read from the dialog's
        // standard message view. Accepting it resets searchScope.scope to the empty string.
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("书城分组搜索结果为空，是否切换到全部分组？", alert.findViewById<TextView>(android.R.id.message)!!.text.toString())
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { activity.viewModel.searchScope.scope == "" }
    }

    @Test
    fun aHotTagOpensItsTagResultAndMoreCategoriesGoesToTheClassifyTab() {
        val activity = open()
        // At least two items are needed, because the first is clicked as a tag and the last as a
        // separate entry.
        waitFor { activity.hotTagAdapter.itemCount > 1 }
        val tag = activity.hotTagAdapter.getItem(0)!!
        activity.row(R.id.rv_hot_key, 0).performClick()
        // A tag opens TagResultFragment through intent-fragment-type, passing its title as
        // categoryName and its category_id as categoryId.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(listOf("io.legado.app.ui.book.tag.TagResultFragment", tag.title, tag.category_id),
            listOf("intent-fragment-type", "categoryName", "categoryId").map { intent.getStringExtra(it) })
        var tab: Int? = null
        // Observing main_tab_change with the activity as lifecycle owner captures the tab that the
        // last item requests. Tab 2 is expected, and the activity then finishes.
        com.jeremyliao.liveeventbus.LiveEventBus.get<Int>("main_tab_change").observe(activity) { tab = it }
        activity.row(R.id.rv_hot_key, activity.hotTagAdapter.itemCount - 1).performClick()
        waitFor { tab != null }
        assertEquals(2, tab)
        assertTrue(activity.isFinishing)
    }
}
