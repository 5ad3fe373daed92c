/*
 * Shows the entries parsed from a JSON text and imports the checked ones. The kind argument picks
 * one of three view models. onFragmentCreated wires the buttons, fills SelectAdapter from that
 * model's allRules and selectStatus, and starts the parse at most once. The model's live data then
 * shows either an error in tvMsg or the refreshed list. Closing the dialog also ends
 * FileAssociationActivity when that is its host.
 */
package io.legado.app.ui.association

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.databinding.DialogImportRulesBinding
import io.legado.app.utils.toastOnUi
import io.legado.app.utils.viewbindingdelegate.viewBinding

/**
 * 导入: the entries of a JSON text (arguments kind = bookSource, dictRule or httpTts, and text),
 * each with a check box; 确定 imports the checked ones.
 */
class ImportRulesDialog : BaseDialogFragment(R.layout.dialog_import_rules, true) {

    private val binding by viewBinding(DialogImportRulesBinding::bind)
    /**
     * viewModels() is lazy, so only the model that viewModel picks is created, and it is scoped to
     * this fragment so parsed entries survive rotation.
     */
    private val dictRuleModel: ImportDictRuleViewModel by viewModels()
    private val bookSourceModel: ImportBookSourceViewModel by viewModels()
    private val httpTtsModel: ImportHttpTtsViewModel by viewModels()

    /**
     * Recomputed on every access; any kind other than dictRule or httpTts, including a missing
     * one, falls to book sources.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModel: BaseImportViewModel<Any>
        get() = when (requireArguments().getString("kind")) {
            "dictRule" -> dictRuleModel
            "httpTts" -> httpTtsModel
            else -> bookSourceModel
        } as BaseImportViewModel<Any>

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // Read once, so the buttons, the adapter and the observers all share one model instance.
        val model = viewModel
        binding.tvCancel.setOnClickListener { dismissAllowingStateLoss() }
        binding.tvOk.setOnClickListener {
            // The block goes to importSelect as its finally argument; it toasts success and closes
            // the dialog.
            model.importSelect {
                requireContext().toastOnUi(R.string.success)
                dismissAllowingStateLoss()
            }
        }
        binding.recyclerView.adapter = SelectAdapter(model)
        model.errorLiveData.observe(viewLifecycleOwner) { binding.tvMsg.text = it }
        model.successLiveData.observe(viewLifecycleOwner) {
            binding.tvMsg.visibility = View.GONE
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
        // The model outlives rotation, so parsing only when nothing is held yet keeps a re-created
        // dialog from appending the same entries a second time.
        if (savedInstanceState == null && model.allRules.isEmpty()) {
            model.importSource(requireArguments().getString("text").orEmpty())
        }
    }

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        (activity as? FileAssociationActivity)?.finish()
    }

    private class SelectAdapter(val model: BaseImportViewModel<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = model.allRules.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(CheckBox(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as CheckBox).apply {
                // A recycled box may still carry the listener of its old row; clearing it first
                // stops the isChecked below from writing into that row's flag.
                setOnCheckedChangeListener(null)
                text = model.title(model.allRules[position])
                isChecked = model.selectStatus[position]
                // bindingAdapterPosition is read at toggle time, so the flag lands on the row the
                // box shows now.
                setOnCheckedChangeListener { _, checked -> model.selectStatus[holder.bindingAdapterPosition] = checked }
            }
        }
    }

    companion object {
        fun show(manager: FragmentManager, kind: String, text: String) {
            ImportRulesDialog().apply {
                arguments = Bundle().apply {
                    putString("kind", kind)
                    putString("text", text)
                }
            }.show(manager, "import")
        }
    }
}
