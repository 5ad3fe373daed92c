/*
 * Puts text on the clipboard, clicks tv_paste on a new BookSourceEditActivity, then reads the
 * container's EditText children by position. Valid JSON fills child 0 with bookSourceName, child 1
 * with bookSourceUrl and child 3 with searchUrl. Malformed JSON shows a toast and leaves child 0
 * empty.
 */
package io.legado.app.ui.book.source.edit

import android.content.ClipData
import android.content.ClipboardManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import io.legado.app.R
import io.legado.app.ui.main.bookstore.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BookSourceEditActivityTest {

    private fun pasteInto(text: String): BookSourceEditActivity {
        val activity = Robolectric.buildActivity(BookSourceEditActivity::class.java).setup().get()
        // The clip is set before the click, so the paste handler has text to read.
        activity.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText(null, text))
        activity.findViewById<TextView>(R.id.tv_paste)!!.performClick()
        return activity
    }

    @Test
    fun pastedSourceJsonFillsTheFields() {
        val activity = pasteInto("""{"bookSourceName":"示例","bookSourceUrl":"https://src.example/","searchUrl":"/s?k={{key}}"}""")
        val fields = activity.findViewById<LinearLayout>(R.id.container)!!
        // Waits on the first field because filling the fields may finish after the click returns.
        waitFor { (fields.getChildAt(0) as EditText).text.toString() == "示例" }
        assertEquals("https://src.example/", (fields.getChildAt(1) as EditText).text.toString())
        assertEquals("/s?k={{key}}", (fields.getChildAt(3) as EditText).text.toString())
    }

    @Test
    fun badJsonReachesTheErrorToastAndLeavesTheFields() {
        // The JSON stops after the first key, so parsing it fails.
        val activity = pasteInto("{\"bookSourceName\": ")
        waitFor { ShadowToast.getLatestToast() != null }
        assertEquals("", (activity.findViewById<LinearLayout>(R.id.container)!!.getChildAt(0) as EditText).text.toString())
    }
}
