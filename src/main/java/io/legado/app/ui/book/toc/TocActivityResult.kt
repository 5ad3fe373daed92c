/*
 * Launches TocActivity with a bookUrl and turns its result into a triple, or null. The triple
 * holds chapter index, position and whether the chapter changed.
 */
package io.legado.app.ui.book.toc

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/** Opens the table of contents of a bookUrl; the result is (chapter index, position, chapter changed). */
class TocActivityResult : ActivityResultContract<String, Triple<Int, Int, Boolean>?>() {

    override fun createIntent(context: Context, input: String) =
        Intent(context, TocActivity::class.java).putExtra("bookUrl", input)

    override fun parseResult(resultCode: Int, intent: Intent?): Triple<Int, Int, Boolean>? {
        // A cancelled screen or a missing intent gives null.
        if (resultCode != Activity.RESULT_OK || intent == null) return null
        // Absent extras fall back to 0, 0 and false.
        return Triple(
            intent.getIntExtra("index", 0),
            intent.getIntExtra("chapterPos", 0),
            intent.getBooleanExtra("chapterChanged", false)
        )
    }
}
