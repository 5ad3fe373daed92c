/*
 * Shows a problem-report dialog anchored to the bottom of the screen, with three fixed feedback
 * categories in a three-column grid, a text field, and cancel and confirm buttons. ProblemAdapter
 * holds the chosen category as selectedIndex and rebinds all cells on a tap so only one is
 * highlighted. Confirm checks only that the text is not blank before dismissing. onStart widens
 * and positions the window once it exists.
 */
package io.legado.app.ui.main.my

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.utils.viewbindingdelegate.viewBinding
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.databinding.DialogBookReportBinding
import io.legado.app.databinding.ItemBookErrorReportBinding
import io.legado.app.ui.widget.text.ChineseConverter
import io.legado.app.utils.toastOnUi

/**
 * 书籍报错
 */
class FeedbackDialog :
    BaseDialogFragment(R.layout.dialog_book_report, false) {

    private val binding by viewBinding(DialogBookReportBinding::bind)

    private lateinit var problemList: List<FeedbackType>

    private lateinit var adapter: ProblemAdapter

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        view.setBackgroundResource(R.drawable.shape_top_r8)

        val dataList = listOf(
            FeedbackType("播放问题", R.drawable.ic_common_err_1),
            FeedbackType("阅读问题", R.drawable.ic_common_err_2),
            FeedbackType("功能建议", R.drawable.ic_common_err_3),
        )

        // problemList keeps the same three entries for the adapter, and their order is the grid
        // order.
        problemList = dataList

        // 设置 RecyclerView
        context?.let { context ->

            val hintText = ContextCompat.getString(
                context, R.string.book_report_hint
            )

            // 未启用转换时按繁转简处理提示文字
            val hint = if (ChineseConverter.isTraditional) {
                // With isTraditional set, the hint goes through convert; otherwise it is forced to
                // simplified.
                ChineseConverter.convert(hintText)
            } else {
                ChineseConverter.toSimplified(hintText)
            }

            binding.content.hint = hint

            // Three columns fit all three categories in a single row.
            binding.recyclerview.layoutManager = GridLayoutManager(context, 3)

            adapter = ProblemAdapter(problemList, context)
            binding.recyclerview.adapter = adapter
        }

        binding.run {

            cancel.setOnClickListener {
                dismiss()
            }

            confirm.setOnClickListener {

                // Blank covers both empty and whitespace-only text; the toast shows and the dialog
                // stays open.
                if (binding.content.text.toString().isBlank()) {
                    toastOnUi("请输入具体的反馈内容")
                    return@setOnClickListener
                }

                // The state-loss variant still dismisses if the host state was already saved,
                // instead of throwing.
                dismissAllowingStateLoss()
            }
        }


    }

    /**
     * Window setup runs here because the dialog's window exists by the time onStart is called.
     */
    override fun onStart() {
        super.onStart()
        // 获取对话框的window对象，将其宽度设置为match_parent
        dialog?.window?.run {
            // A transparent window background lets the view's own background drawable show at the
            // edges.
            setBackgroundDrawableResource(R.color.transparent)
            decorView.setPadding(0, 0, 0, 0)
            val attr = attributes
            attr.gravity = Gravity.BOTTOM
            attributes = attr

            // 根据内容调整高度
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
    }

    data class FeedbackType(
        val name: String,
        val iconRes: Int
    )

    class ProblemViewHolder(val binding: ItemBookErrorReportBinding) : RecyclerView.ViewHolder(binding.root)

    class ProblemAdapter(
        private val problems: List<FeedbackType>,
        val context: Context
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Starts at 0, so the first category is selected before any tap.
         */
        var selectedIndex = 0 // 记录当前选中的item

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = ItemBookErrorReportBinding.inflate(LayoutInflater.from(context), parent, false)
            return ProblemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

            // The cast holds because onCreateViewHolder returns only ProblemViewHolder.
            val problemViewHolder = holder as ProblemViewHolder

            val item = problems[position]
            problemViewHolder.binding.run {
                title.text = item.name
                icon.setImageResource(item.iconRes)

                // 根据是否选中，设置不同的背景
                if (selectedIndex == position) {
                    root.isSelected = true
                    title.isSelected = true
                } else {
                    root.isSelected = false
                    title.isSelected = false
                }

                // position is captured at bind time; after a tap on index 2, selectedIndex becomes
                // 2 and the full rebind clears the old highlight and sets it on cell 2.
                root.setOnClickListener {
                    // 更新选中状态
                    selectedIndex = position
                    notifyDataSetChanged() // 更新 RecyclerView
                }
            }

        }

        override fun getItemCount(): Int = problems.size

    }

}
