/*
 * Runs one of many unrelated click actions, chosen by the integer type given at construction. Each
 * type value casts target to the class that case expects, so a mismatched pair fails with a
 * ClassCastException on click, not on construction. Most branches dismiss a dialog, toggle a
 * selection, open a screen or change a setting, and they share no state beyond target and type.
 * Any value not matched, including negatives and anything above 25, falls to the last branch,
 * which treats target as a SimpleDialog.
 */
package app.click

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.view.allViews
import androidx.fragment.app.FragmentActivity
import appcontext.AppContext
import com.jeremyliao.liveeventbus.LiveEventBus
import io.legado.app.base.CommonBaseActivity
import io.legado.app.databinding.DialogCheckSourceConfigBinding
import io.legado.app.help.config.AppConfig
import io.legado.app.model.AppConfigHolder
import io.legado.app.ui.association.ImportBookSourceDialog
import io.legado.app.ui.association.ImportHttpTtsDialog
import io.legado.app.ui.association.ImportRssSourceDialog
import io.legado.app.ui.association.ImportTxtTocRuleDialog
import io.legado.app.ui.book.audio.NewAudioPlayActivity
import io.legado.app.ui.book.changesource.ChangeBookSourceDialog
import io.legado.app.ui.book.changesource.ChangeChapterSourceDialog
import io.legado.app.ui.book.group.GroupManageDialog
import io.legado.app.ui.book.import_.local.ImportBookActivity
import io.legado.app.ui.book.info.NewBookInfoActivity
import io.legado.app.ui.book.qimaosearch.QMSearchActivity
import io.legado.app.ui.book.read.ReadMenu
import io.legado.app.ui.book.read.SearchMenu
import io.legado.app.ui.book.read.config.ChineseConverter
import io.legado.app.ui.book.read.config.ReadAloudDialog
import io.legado.app.ui.book.sameauthor.SameAuthorFragment
import io.legado.app.ui.book.searchContent.SearchContentActivity
import io.legado.app.ui.book.source.debug.BookSourceDebugActivity
import io.legado.app.ui.book.toc.rule.TxtTocRuleDialog
import io.legado.app.ui.main.ReviewDialog
import io.legado.app.ui.main.bookstore.BookstoreTabFragment
import io.legado.app.ui.main.my.MineSelectDialog
import io.legado.app.ui.widget.LastReadView
import io.legado.app.ui.widget.dialog.SimpleDialog
import io.legado.app.ui.widget.text.ChineseConverterHelper
import io.legado.app.utils.Analytics

/**
 * Holds target untyped, so type alone decides which class target must be.
 */
class ClearHistoryListener(
    val target: Any,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val dialog = target as TouchOutsideDialog
                // Clicks on a dialog that cannot be cancelled or is already hidden do nothing.
                if (dialog.cancelable && dialog.isShowing) {
                    // The theme's close-on-touch-outside flag is read only once
                    if (!dialog.canceledOnTouchOutsideSet) {
                        // The attribute defaults to true when the theme leaves it unset, and the
                        // TypedArray is recycled right after reading so it goes back to the pool.
                        val attr = dialog.context.obtainStyledAttributes(intArrayOf(android.R.attr.windowCloseOnTouchOutside))
                        dialog.canceledOnTouchOutside = attr.getBoolean(0, true)
                        attr.recycle()
                        dialog.canceledOnTouchOutsideSet = true
                    }
                    if (dialog.canceledOnTouchOutside) {
                        dialog.cancel()
                    }
                }
            }
            1 -> {
                val field = target as com.google.android.material.textfield.g_2
                // When i is null the click does nothing.
                field.i?.let {
                    it.text?.clear()
                    field.q()
                }
            }
            2 -> {
                val dialog = target as ImportBookSourceDialog
                // Select all, or clear all when everything is already selected
                val allSelected = dialog.viewModel.selectStatus.all { it }
                dialog.viewModel.selectStatus.forEachIndexed { index, b ->
                    if (b != !allSelected) dialog.viewModel.selectStatus[index] = !allSelected
                }
                // The whole list is redrawn because any number of rows may have changed, and
                // refreshSelection runs only after the statuses are updated.
                dialog.adapter.notifyDataSetChanged()
                dialog.refreshSelection()
            }
            3 -> {
                val dialog = target as ImportHttpTtsDialog
                // Same select-all toggle as type 2, except that the adapter is reached through its
                // Lazy holder, which creates it on first access.
                val allSelected = dialog.viewModel.selectStatus.all { it }
                dialog.viewModel.selectStatus.forEachIndexed { index, b ->
                    if (b != !allSelected) dialog.viewModel.selectStatus[index] = !allSelected
                }
                dialog.adapterLazy.value.notifyDataSetChanged()
                dialog.refreshSelection()
            }
            4 -> {
                val dialog = target as ImportRssSourceDialog
                // Same toggle as type 3.
                val allSelected = dialog.viewModel.selectStatus.all { it }
                dialog.viewModel.selectStatus.forEachIndexed { index, b ->
                    if (b != !allSelected) dialog.viewModel.selectStatus[index] = !allSelected
                }
                dialog.adapterLazy.value.notifyDataSetChanged()
                dialog.refreshSelection()
            }
            5 -> {
                val dialog = target as ImportTxtTocRuleDialog
                // Same toggle as type 3.
                val allSelected = dialog.viewModel.selectStatus.all { it }
                dialog.viewModel.selectStatus.forEachIndexed { index, b ->
                    if (b != !allSelected) dialog.viewModel.selectStatus[index] = !allSelected
                }
                dialog.adapterLazy.value.notifyDataSetChanged()
                dialog.refreshSelection()
            }
            6 -> {
                val activity = target as NewAudioPlayActivity
                // The click is reported before the timing popup is shown.
                NewAudioPlayActivity.reportClick("clock")
                activity.showTimingPopup()
            }
            7 -> {
                (target as ChangeBookSourceDialog).dismissAllowingStateLoss()
            }
            8 -> {
                (target as ChangeChapterSourceDialog).binding.recyclerView.scrollToPosition(0)
            }
            9 -> {
                (target as GroupManageDialog).dismissAllowingStateLoss()
            }
            10 -> {
                (target as ImportBookActivity).onActionClick()
            }
            11 -> {
                val activity = target as NewBookInfoActivity
                val bundle = Bundle()
                // The author's books reach SameAuthorFragment as a Parcelable array under the key
                // books, and an empty list still opens the fragment.
                val book = activity.authorBooks
                bundle.putParcelableArray("books", book.toTypedArray())
                CommonBaseActivity.startFragmentActivity(activity, SameAuthorFragment::class.java, bundle)
            }
            12 -> {
                (target as QMSearchActivity).finish()
            }
            13 -> {
                val menu = target as ReadMenu
                // Without a current book the click does nothing.
                AppConfigHolder.book?.let {
                    val context = menu.context
                    val intent = Intent(context, NewBookInfoActivity::class.java).apply {
                        // The new-task flag lets the activity start from a context that is not
                        // itself an activity.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        putExtra("name", it.name)
                        putExtra("author", it.author)
                    }
                    context.startActivity(intent)
                }
            }
            14 -> {
                (target as SearchMenu).handleSearch(null)
            }
            15 -> {
                val converter = target as ChineseConverter
                val currentMode = AppConfig.chineseConverterType
                // Only modes 1 and 2 are toggled; other modes stay unchanged
                if (currentMode == 1 || currentMode == 2) {
                    // Mode 1 becomes 2 and 2 becomes 1, while a mode such as 0 is left alone. The
                    // stored setting is written before the converter and the onChanged callback
                    // see the new mode.
                    val newMode = if (currentMode == 1) 2 else 1
                    AppConfig.chineseConverterType = newMode
                    converter.updateMode(newMode)
                    converter.onChanged?.invoke()
                }
            }
            16 -> {
                val dialog = target as ReadAloudDialog
                // Nothing happens when no callback is set.
                dialog.callBack?.onReadAloudAction()
            }
            17 -> {
                val activity = target as SearchContentActivity
                // Focuses the first EditText found anywhere under searchView and opens the soft
                // keyboard for it; when there is none, the click does nothing.
                activity.searchView.allViews.filterIsInstance<EditText>().firstOrNull()?.let {
                    it.requestFocus()
                    val imm = AppContext.getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(it, InputMethodManager.SHOW_FORCED)
                }
            }
            18 -> {
                (target as BookSourceDebugActivity).startDebug("--")
            }
            19 -> {
                (target as TxtTocRuleDialog).dismissAllowingStateLoss()
            }
            20 -> {
                val binding = target as DialogCheckSourceConfigBinding
                // The two dependent options are only available while the main option is checked
                if (!binding.checkParent.isChecked) {
                    // Unchecking the main option both unchecks and disables the two dependent
                    // options.
                    binding.checkFirstChild.isChecked = false
                    binding.checkSecondChild.isChecked = false
                    binding.checkFirstChild.isEnabled = false
                    binding.checkSecondChild.isEnabled = false
                } else {
                    // Checking the main option re-enables only the first dependent option, and
                    // this branch leaves the second one as it was.
                    binding.checkFirstChild.isEnabled = true
                }
            }
            21 -> {
                (target as ReviewDialog).dismiss()
            }
            22 -> {
                val fragment = target as BookstoreTabFragment
                // The text currently typed in the search field is passed to the search screen
                // together with the value 2.
                QMSearchActivity.start(fragment.requireContext(), fragment.getBinding6().searchEdit.text.toString(), 2)
            }
            23 -> {
                val dialog = target as MineSelectDialog
                // option1Str is posted under eventTag only when selectedIndex is not 1, and the
                // dialog is dismissed in every case.
                if (dialog.selectedIndex != 1) {
                    LiveEventBus.get(dialog.eventTag).post(dialog.option1Str)
                }
                dialog.dismiss()
            }
            24 -> {
                val parent = target as ViewGroup
                val dialog = MineSelectDialog()
                val isTraditional = ChineseConverterHelper.isTraditional()
                // Preferences 1 to 3 keep their value as the preselected index, and any other
                // value, such as 0 or 5, maps to 0.
                val selectedIndex = when (AppConfig.genderPreference) {
                    1 -> 1
                    2 -> 2
                    3 -> 3
                    else -> 0
                }
                // The arguments carry the title, three labels in the script chosen by
                // isTraditional, the event tag and the preselected index.
                dialog.arguments = Bundle().apply {
                    putString("title", "阅读偏好")
                    val option1 = if (isTraditional) "男生小說" else "男生小说"
                    val option2 = if (isTraditional) "女生小說" else "女生小说"
                    val option3 = if (isTraditional) "都喜歡" else "都喜欢"
                    putString("option1", option1)
                    putString("option2", option2)
                    putString("option3", option3)
                    putString("eventTag", "mine_gender")
                    putInt("selectedIndex", selectedIndex)
                }
                // parent must sit inside a FragmentActivity, or else this cast throws.
                val context = (parent.context as FragmentActivity).supportFragmentManager
                dialog.show(context, "MineSelectDialog")
            }
            25 -> {
                (target as LastReadView).visibility = View.GONE
                // The view is hidden before the close event is sent.
                Analytics.sendEvent("click", hashMapOf("page" to "last_read", "position" to "last_read_close"))
            }
            else -> {
                // Any type not matched above lands here.
                val dialog = target as SimpleDialog
                dialog.dismiss()
            }
        }
    }
}
