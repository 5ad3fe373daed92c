/*
 * Browses device folders as a path stack kept in the shared view model. A root document arrives
 * through docLiveData, each folder the adapter reports is pushed onto selectedItems, and the back
 * button pops the last one. Every change re-renders through showDocPath, which rebuilds the path
 * label and asks the view model to load the deepest folder. That folder's listing comes back
 * through docsLiveData into the adapter, while updateAddButton restyles the add control from the
 * adapter's selection count.
 */
package io.legado.app.ui.book.import_.local

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import io.legado.app.R
import io.legado.app.base.VMBaseFragment
import io.legado.app.databinding.FragmentPhoneDocBinding
import io.legado.app.help.config.AppConfig
import io.legado.app.utils.LocalDocItem
import io.legado.app.utils.getCompatColor
import io.legado.app.utils.gone
import kotlinx.coroutines.launch
import app.theme.getBackgroundColor
import io.legado.app.utils.viewbindingdelegate.viewBinding
import java.io.File

class PhoneDocFragment : VMBaseFragment<ImportLocalViewModel>(R.layout.fragment_phone_doc),
    ImportBookAdapter.DocSelectListener {

    val binding by viewBinding(FragmentPhoneDocBinding::bind)
    /**
     * Scoped to the activity, so the path stack and loaded listings are shared with any other
     * fragment of that activity.
     */
    override val viewModel by activityViewModels<ImportLocalViewModel>()
    val adapter by lazy { ImportBookAdapter(requireContext(), this) }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        lifecycleScope.launch {
        binding.layTop.setBackgroundColor(getBackgroundColor())
        binding.tvEmptyMsg.setText(R.string.empty_msg_import_book)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.tvSelectedCount.setOnClickListener {
            updateAddButton()
        }
        binding.tvGoBack.setOnClickListener {
            // Popping an empty stack does nothing, and updateSelection then leaves the back button
            // disabled.
            viewModel.selectedItems.removeLastOrNull()
            updateSelection()
        }
        viewModel.docLiveData.observe(viewLifecycleOwner) {
            showDocPath(it)
        }
        viewModel.docsLiveData.observe(viewLifecycleOwner) { adapter.setItems(it) }
        }
    }

    override fun updateAddButton() {
        // Accent colour when anything is selected, grey otherwise, each with a day and a night
        // variant.
        val color = if (adapter.selected.size > 0) {
            if (!AppConfig.isNightTheme) {
                getCompatColor(R.color.tomato_day_accent)
            } else {
                getCompatColor(R.color.tomato_night_accent)
            }
        } else {
            if (!AppConfig.isNightTheme) {
                Color.parseColor("#B4B4B4")
            } else {
                Color.parseColor("#575757")
            }
        }
        binding.tvSelectedCount.setTextColor(color)
        binding.tvSelectedCount.text =
            if (adapter.selected.size > 0) "加入书架(${adapter.selected.size})" else "加入书架"
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showDocPath(doc: LocalDocItem) {
        binding.tvEmptyMsg.gone()
        var path = doc.path + File.separator
        // the last entry of the path stack is the one that gets loaded
        var lastDoc = doc
        viewModel.selectedItems.forEach {
            lastDoc = it
            path += it.path + File.separator
        }

        // The first character of the path is replaced by the storage label: root "/sdcard" with
        // stack [Books] gives "/sdcard/Books/", shown as the label followed by "sdcard/Books/".
        val title =
            path.substring(0, 0) + "内部存储" + path.substring(1, path.length)
        binding.tvPath.text = title
        adapter.refresh()
        viewModel.loadDoc(lastDoc)
    }

    @Synchronized
    override fun onDocSelected(doc: LocalDocItem) {
        viewModel.selectedItems.add(doc)
        updateSelection()
    }

    @Synchronized
    @SuppressLint("NotifyDataSetChanged")
    fun updateSelection() {
        binding.tvGoBack.isEnabled = viewModel.selectedItems.isNotEmpty()
        // Starts from the view model's current root rather than the pushed item, because
        // showDocPath walks the whole stack itself.
        viewModel.currentDoc?.let { showDocPath(it) }
    }
}
