/*
 * Shows a bottom sheet with a title and two or three options, all read from the fragment
 * arguments, and reports the chosen option through postEvent under a tag the caller supplies.
 * onFragmentCreated reads the arguments first. initView then marks the preselected row and fills
 * in the texts, and initClick makes each row post its label and close the dialog. onStart restyles
 * the dialog window so the sheet spans the full width at the bottom of the screen.
 */
package io.legado.app.ui.main.my

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.databinding.DialogMineCommonSelectBinding
import io.legado.app.utils.postEvent
import io.legado.app.utils.viewbindingdelegate.viewBinding

/**
 * 我的页面通用选择弹框
 */
class MineSelectDialog : BaseDialogFragment(R.layout.dialog_mine_common_select, false) {

    // 弹框属性
    private lateinit var titleStr: String
    /**
     * The values 1, 2 and 3 match rows l1, l2 and l3, and -1 means no preselection was given.
     */
    private var selectedIndex = -1
    private lateinit var option1Str: String
    private lateinit var option2Str: String
    private lateinit var option3Str: String
    private lateinit var eventTag: String
    val binding by viewBinding(DialogMineCommonSelectBinding::bind)

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        view.setBackgroundResource(R.drawable.shape_top_r8)
        // Without arguments the dialog closes and returns before any view is touched, because the
        // lateinit strings would still be unset.
        arguments?.let { bundle ->
            titleStr = bundle.getString("title", "")
            option1Str = bundle.getString("option1", "")
            option2Str = bundle.getString("option2", "")
            option3Str = bundle.getString("option3", "")
            selectedIndex = bundle.getInt("selectedIndex", -1)
            eventTag = bundle.getString("eventTag", "")
            // The dialog closes when the tag, the preselection or either of the first two options
            // is missing; option3 is allowed to be empty.
            if (eventTag.isEmpty() || selectedIndex == -1 || option1Str.isEmpty() || option2Str.isEmpty() || eventTag.isEmpty()) {
                dismiss()
            }
        } ?: run {
            dismiss()
            return
        }
        initView()
        initClick()
    }

    private fun initView() {
        // Any value other than 1, 2 or 3 leaves every row unselected.
        when (selectedIndex) {
            1 -> {
                binding.l1.isSelected = true
            }

            2 -> {
                binding.l2.isSelected = true
            }

            3 -> {
                binding.l3.isSelected = true
            }
        }
        binding.title.text = titleStr
        binding.option1.text = option1Str
        binding.option2.text = option2Str
        binding.option3.text = option3Str
        // The third row shows only when option3 has non-whitespace text, so a blank option3 gives
        // a two-choice sheet.
        binding.l3.visibility = if (option3Str.isNotBlank()) View.VISIBLE else View.GONE
    }


    private fun initClick() {
        binding.l1.setOnClickListener {
            binding.l1.isSelected = true
            binding.l2.isSelected = false
            binding.l3.isSelected = false
            selectedIndex = 1
            // The caller receives the chosen label under its own event tag, so it must listen on
            // the same tag it passed in.
            postEvent(eventTag, option1Str)
            dismiss()
        }
        binding.l2.setOnClickListener {
            binding.l1.isSelected = false
            binding.l2.isSelected = true
            binding.l3.isSelected = false
            selectedIndex = 2
            postEvent(eventTag, option2Str)
            dismiss()
        }
        binding.l3.setOnClickListener {
            binding.l1.isSelected = false
            binding.l2.isSelected = false
            binding.l3.isSelected = true
            selectedIndex = 3
            postEvent(eventTag, option3Str)
            dismiss()
        }
        // Closing this way posts nothing, so the caller gets no event when the user backs out.
        binding.close.setOnClickListener {
            dismiss()
        }
    }


    override fun onStart() {
        super.onStart()
        // The transparent window background and zero decor padding let the view's own rounded-top
        // background show. Bottom gravity with a full-width, content-height layout pins the sheet
        // to the bottom edge.
        dialog?.window?.apply {
            setBackgroundDrawableResource(R.color.transparent)
            decorView.setPadding(0, 0, 0, 0)
            attributes = attributes.apply {
                gravity = Gravity.BOTTOM
            }
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
