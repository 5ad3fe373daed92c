package io.legado.app.ui.association

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import io.legado.app.utils.toastOnUi
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Opens a JSON file handed to the app (intent data, or the extra path) in the import dialog of
 * what it holds: book sources, dict rules or HTTP TTS engines.
 */
class FileAssociationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the import dialog, so reading the file again
        // would open a second one.
        if (savedInstanceState != null) return
        lifecycleScope.launch {
            val text = runCatching {
                withContext(IO) {
                    // Intent data wins; the path extra is read only without it. A missing path or
                    // stream throws, and the toast then ends the activity.
                    intent.data?.let { uri -> contentResolver.openInputStream(uri)!!.use { it.reader().readText() } }
                        ?: File(intent.getStringExtra("path")!!).readText()
                }
            }.getOrElse {
                toastOnUi(it.localizedMessage)
                finish()
                return@launch
            }
            // The order matters: a text holding both keys counts as book sources, and anything
            // else is taken as HTTP TTS.
            val kind = when {
                text.contains("\"bookSourceUrl\"") -> "bookSource"
                text.contains("\"urlRule\"") -> "dictRule"
                else -> "httpTts"
            }
            ImportRulesDialog.show(supportFragmentManager, kind, text)
        }
    }
}
