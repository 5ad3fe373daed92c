/*
 * Starts FileAssociationActivity with a file path extra and checks the ImportRulesDialog that it
 * shows under the tag "import". One test clicks the second of two parsed sources, confirms, and
 * expects only the other source in bookSourceDao. The other test feeds a truncated JSON file and
 * waits for the dialog's message to start with "ImportError:". Each step goes through waitFor,
 * because the dialog's view, its rows and the activity's finish all arrive after setup() returns.
 */
package io.legado.app.ui.association

import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.data.appDb
import io.legado.app.ui.main.bookstore.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImportRulesDialogTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun aJsonFileOfSourcesImportsOnlyTheCheckedOnes() {
        val file = folder.newFile("sources.json")
        file.writeText("""[{"bookSourceName":"甲","bookSourceUrl":"https://a.example/"},{"bookSourceName":"乙","bookSourceUrl":"https://b.example/"}]""")
        val activity = Robolectric.buildActivity(
            FileAssociationActivity::class.java,
            android.content.Intent().putExtra("path", file.path)
        ).setup().get()
        // The fragment can exist before its view does, so its views are looked up only after
        // waitFor sees a non-null view.
        waitFor { (activity.supportFragmentManager.findFragmentByTag("import") as? ImportRulesDialog)?.view != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("import") as ImportRulesDialog
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // Rows start checked, as the database result shows, so clicking the CheckBox at position 1
        // leaves only 甲, the first JSON entry, selected.
        waitFor { list.findViewHolderForAdapterPosition(1) != null }
        (list.findViewHolderForAdapterPosition(1)!!.itemView as CheckBox).performClick()
        dialog.requireView().findViewById<TextView>(R.id.tv_ok)!!.performClick()
        // The import is complete once the activity is finishing, so the database is read only
        // after that.
        waitFor { activity.isFinishing }
        assertEquals("甲", appDb.bookSourceDao.getBookSource("https://a.example/")?.bookSourceName)
        assertNull(appDb.bookSourceDao.getBookSource("https://b.example/"))
    }

    @Test
    fun badJsonShowsTheImportError() {
        val file = folder.newFile("rules.json")
        // The JSON stops in the middle of an object, so parsing fails and the message path is
        // taken.
        file.writeText("""[{"name":"词典","urlRule": """)
        val activity = Robolectric.buildActivity(
            FileAssociationActivity::class.java,
            android.content.Intent().putExtra("path", file.path)
        ).setup().get()
        waitFor { (activity.supportFragmentManager.findFragmentByTag("import") as? ImportRulesDialog)?.view != null }
        val msg = (activity.supportFragmentManager.findFragmentByTag("import") as ImportRulesDialog).requireView().findViewById<TextView>(R.id.tv_msg)!!
        waitFor { msg.text.startsWith("ImportError:") }
    }
}
