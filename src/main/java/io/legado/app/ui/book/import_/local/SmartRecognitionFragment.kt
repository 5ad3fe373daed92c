/*
 * Shows a tip panel until the user confirms, then swaps to a result list and starts a deep scan of
 * the folder held in the view model, with a progress bar that stops when the scan ends. The view
 * model is taken from the activity, so the chosen folder and scan results are shared with the
 * activity. Scan results reach the list through ListObserver. The action bar sends the selected
 * items to recognition with a RecognizeCallback.
 */
package io.legado.app.ui.book.import_.local

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import io.legado.app.R
import io.legado.app.base.VMBaseFragment
import io.legado.app.databinding.FragmentSmartRecognitionBinding
import io.legado.app.help.config.AppConfig
import io.legado.app.utils.LocalDocItem
import io.legado.app.utils.beInvisible
import io.legado.app.utils.beVisible
import io.legado.app.utils.getCompatColor
import io.legado.app.utils.viewbindingdelegate.viewBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SmartRecognitionFragment : VMBaseFragment<ImportLocalViewModel>(R.layout.fragment_smart_recognition),
    ImportBookAdapter.DocSelectListener {
    val binding: FragmentSmartRecognitionBinding by viewBinding(FragmentSmartRecognitionBinding::bind)
    public override val viewModel by createViewModelLazy(ImportLocalViewModel::class,{requireActivity().viewModelStore},{requireActivity().defaultViewModelCreationExtras},{requireActivity().defaultViewModelProviderFactory})
    /**
     * Holds the running scan so that a repeated confirm cancels it before starting a new one.
     */
    private var scanJob: Job? = null

    val adapter by lazy {
        ImportBookAdapter(requireContext(), this)
    }

    @Synchronized
    override fun addDocument(doc: LocalDocItem?) {}

    /**
     * Recolors and relabels the add-to-shelf text from the adapter's selection count. For example,
     * 3 selected docs give the day or night accent color and a count of 3 in parentheses, while 0
     * gives a fixed color and no count.
     */
    override fun updateAddButton() {
        val color: Int
        if (adapter.selectDocs.size > 0) {
            if (AppConfig.isNight) {
                color = getCompatColor(R.color.tomato_night_accent)
            } else {
                color = getCompatColor(R.color.tomato_day_accent)
            }
        } else {
            if (AppConfig.isNight) {
                color = Color.parseColor("#575757")
            } else {
                color = Color.parseColor("#B4B4B4")
            }
        }

        binding.tvSelectedCount.setTextColor(color)

        var text: String
        if (adapter.selectDocs.size > 0){
            text = "加入书架(" + adapter.selectDocs.size + ")"
          }else{
            text = "加入书架"
          }

        binding.tvSelectedCount.text = text
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        lifecycleScope.launch {
            binding.llTip.beVisible()
            binding.llRecognizeResult.beInvisible()
            binding.tvEmptyMsg.setText(io.legado.app.R.string.empty_msg_import_book)
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerView.adapter = adapter
            // AssociationClickListener(this, 4)'s work; that dispatcher is not in the build yet.
            binding.selectActionBar.setOnClickListener {
                // Recognition runs only with at least one selected item, so a tap with an empty
                // selection does nothing.
                if (adapter.selectedItems.size != 0) {
                    viewModel.recognize(adapter.selectedItems, RecognizeCallback(this@SmartRecognitionFragment))
                }
            }
            binding.btnConfirm.setOnClickListener {
                binding.llTip.beInvisible()
                binding.llRecognizeResult.beVisible()
                binding.refreshProgressBar.setAutoLoading(true)
                scanJob?.cancel()
                // docLiveData must already hold a folder here, or the !! throws.
                scanJob = lifecycleScope.launch { ScanFolderCoroutine(viewModel.docLiveData.value!!) }
            }
            viewModel.scanLiveData.observe(viewLifecycleOwner, ListObserver(this@SmartRecognitionFragment))

            // Sets the button's initial look once the view is set up, before any selection exists.
            lifecycleScope.launch {
                updateAddButton()
            }
        }
    }
}
