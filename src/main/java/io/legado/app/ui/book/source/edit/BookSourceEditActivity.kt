/*
 * Builds one EditText per listed BookSource field and keeps the current source in the view model.
 * upView copies the source into the edits through Gson's JSON tree. readView merges the edits back
 * into that tree and turns it into a new BookSource. Load and paste call upView; save calls
 * readView.
 */
package io.legado.app.ui.book.source.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.EditText
import androidx.activity.viewModels
import com.google.gson.Gson
import io.legado.app.R
import io.legado.app.base.VMBaseActivity
import io.legado.app.data.entities.BookSource
import io.legado.app.databinding.ActivityBookSourceEditBinding
import io.legado.app.utils.toastOnUi
import io.legado.app.utils.viewbindingdelegate.viewBinding

/** 编辑书源 (extra sourceUrl, or none for a new source): the source's fields, 粘贴源 and 保存. */
class BookSourceEditActivity : VMBaseActivity<ActivityBookSourceEditBinding, BookSourceEditViewModel>() {

    override val binding by viewBinding(ActivityBookSourceEditBinding::inflate)
    override val viewModel: BookSourceEditViewModel by viewModels()

    /**
     * Each name must match a JSON key that Gson produces for BookSource. upView and readView read
     * and write properties by these strings.
     */
    private val fields = listOf(
        "bookSourceName", "bookSourceUrl", "customOrder", "searchUrl", "exploreUrl",
        "ruleSearch", "ruleExplore", "ruleBookInfo", "ruleToc", "ruleContent"
    )
    private val edits = HashMap<String, EditText>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The edits are added in list order and use the field name as hint. The map lets later
        // code find each edit by its key.
        fields.forEach { key ->
            val edit = LayoutInflater.from(this).inflate(R.layout.item_source_edit, binding.container, false) as EditText
            edit.hint = key
            binding.container.addView(edit)
            edits[key] = edit
        }
        binding.tvPaste.setOnClickListener {
            // runCatching catches only exceptions thrown while the call is made, and shows them as
            // a toast.
            runCatching { viewModel.pasteSourceCoroutine { upView(it) } }.onFailure { toastOnUi(it.localizedMessage) }
        }
        binding.tvSave.setOnClickListener {
            viewModel.save(readView()) {
                toastOnUi(R.string.success)
                finish()
            }
        }
        // A missing extra passes null. The load then yields null, nothing is shown, and
        // viewModel.source stays a new BookSource.
        viewModel.load(intent.getStringExtra("sourceUrl")).onSuccess { it?.let(::upView) }
    }

    private fun upView(source: BookSource) {
        viewModel.source = source
        val json = Gson().toJsonTree(source).asJsonObject
        // A key that is absent or JSON null shows as empty text.
        fields.forEach { edits[it]?.setText(json.get(it)?.takeIf { v -> !v.isJsonNull }?.asString.orEmpty()) }
    }

    private fun readView(): BookSource {
        val json = Gson().toJsonTree(viewModel.source).asJsonObject
        // The source's other JSON properties are kept. A non-empty edit overwrites its key. An
        // empty edit removes the key instead of storing an empty string.
        fields.forEach { key -> edits[key]?.text?.toString()?.takeIf { it.isNotEmpty() }?.let { json.addProperty(key, it) } ?: json.remove(key) }
        return Gson().fromJson(json, BookSource::class.java)
    }
}
