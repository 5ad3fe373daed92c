/*
 * Handles clicks on list rows in several dialogs and screens. The row comes from the holder's
 * layoutPosition, and type chooses a branch that casts first and second to that screen's adapter
 * and owner. The private primary constructor is reached through two public ones. The first takes
 * any RecyclerAdapter with an explicit type. The second fixes type 1 for the change-source list
 * and stores the binding in first and the adapter in second, the order that branch casts them in.
 * Most branches pass the resolved item to a callback, dialog or coroutine block and skip the click
 * when the position no longer maps to an item.
 */
package io.legado.app.ui.about

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import appctx.AppContext
import extensions.toastOnUi
import io.legado.app.R
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.databinding.ItemChangeSourceBinding
import io.legado.app.ui.book.changesource.ChangeChapterSourceAdapter
import io.legado.app.ui.book.manage.SourcePickerDialog
import io.legado.app.ui.book.read.TextActionMenu
import io.legado.app.ui.book.source.manage.GroupManageDialog
import io.legado.app.ui.book.source.manage.GroupEditBlock
import io.legado.app.ui.widget.PopupAction
import io.legado.app.ui.widget.keyboard.KeyboardAssistEditBlock
import io.legado.app.ui.widget.keyboard.KeyboardAssistsConfig
import io.legado.app.utils.applyDialogStyle
import io.legado.app.utils.gone
import io.legado.app.utils.isAbsUrl
import io.legado.app.utils.sendToClip
import io.legado.app.utils.share
import io.legado.app.utils.visible

import kotlinx.coroutines.launch

class SwitchClickListener private constructor(
    val first: Any,
    val holder: ItemViewHolder,
    val second: Any,
    val type: Int,
) : View.OnClickListener {

    /**
     * The adapter's class must match the branch chosen by type; the compiler does not check that.
     */
    constructor(adapter: RecyclerAdapter<*, *>, holder: ItemViewHolder, second: Any, type: Int) :
            this(adapter as Any, holder, second, type)

    /**
     * The arguments are reordered here so that first holds the binding and second holds the
     * adapter.
     */
    constructor(binding: ItemChangeSourceBinding, adapter: ChangeChapterSourceAdapter, holder: ItemViewHolder) :
            this(binding, holder, adapter, 1)

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val adapter = first as ReadRecordActivity.RecordAdapter
                val activity = second as ReadRecordActivity

                val item = adapter.items.getOrNull(holder.layoutPosition)
                if (item != null) {
                    // The open block runs in the activity's lifecycleScope, so it is cancelled
                    // when that lifecycle is destroyed.
                    activity.lifecycleScope.launch(block = ReadRecordOpenBlock(activity, item))
                }
            }
            1 -> {
                val binding = first as ItemChangeSourceBinding
                val adapter = second as ChangeChapterSourceAdapter
                val ivBad = binding.ivBad
                val ivChecked = binding.ivChecked
                val callBack = adapter.callBack
                // Toggles the bad mark. If it is showing, the check icon is tinted md_red_A200,
                // the mark is hidden and state 1 is reported. Otherwise the icon is tinted
                // md_red_100, the mark is shown and state 0 is reported.
                if (ivBad.isVisible) {
                    DrawableCompat.setTint(
                        ivChecked.drawable,
                        ContextCompat.getColor(AppContext.get(), R.color.md_red_A200)
                    )
                    ivBad.gone()
                    // The tint and visibility change even when getItem returns null; only the
                    // state callback is skipped then.
                    adapter.getItem(holder.layoutPosition)?.let {
                        callBack.updateSourceState(1, it)
                    }
                } else {
                    DrawableCompat.setTint(
                        ivChecked.drawable,
                        ContextCompat.getColor(AppContext.get(), R.color.md_red_100)
                    )
                    ivBad.visible()
                    adapter.getItem(holder.layoutPosition)?.let {
                        callBack.updateSourceState(0, it)
                    }
                }
            }
            2 -> {
                val adapter = first as SourcePickerDialog.SourceAdapter
                val dialog = second as SourcePickerDialog
                // With a valid row, the dialog is dismissed even if the row has no bookSource, and
                // no callback is made then.
                adapter.getItem(holder.layoutPosition)?.let {
                    val source = it.bookSource
                    if (source != null) {
                        // the parent fragment takes precedence over the hosting activity
                        val callBack = dialog.parentFragment as? SourcePickerDialog.Callback
                            ?: dialog.activity as? SourcePickerDialog.Callback
                        callBack?.onSourcePicked(source)
                    }
                    dialog.dismissAllowingStateLoss()
                }
            }
            3 -> {
                val adapter = first as TextActionMenu.Adapter
                val menu = second as TextActionMenu
                val item = adapter.items.getOrNull(holder.layoutPosition)
                val callBack = menu.callBack
                // The callback gets the first chance at the item; when it returns true, the
                // built-in copy, share, browser and intent handling is skipped.
                if (item != null && !callBack.onMenuItemSelected(item.itemId)) {
                    val context = menu.context
                    when (item.itemId) {
                        R.id.menu_copy -> {
                            context.sendToClip(callBack.selectedText)
                        }
                        R.id.menu_share_str -> {
                            context.share(callBack.selectedText, context.getString(R.string.share))
                        }
                        R.id.menu_browser -> {
                            runCatching {
                                // Selected text that is an absolute URL opens with ACTION_VIEW;
                                // any other text goes to a web search under the "query" extra.
                                val intent = if (callBack.selectedText.isAbsUrl()) {
                                    Intent("android.intent.action.VIEW").apply {
                                        data = Uri.parse(callBack.selectedText)
                                    }
                                } else {
                                    Intent("android.intent.action.WEB_SEARCH").apply {
                                        putExtra("query", callBack.selectedText)
                                    }
                                }
                                context.startActivity(intent)
                            }.onFailure {
                                // Failures such as no activity to handle the intent become a toast
                                // instead of a crash, with "ERROR" if there is no message.
                                context.toastOnUi(it.localizedMessage ?: "ERROR")
                            }
                        }
                        else -> {
                            val intent = item.intent
                            // EXTRA_PROCESS_TEXT exists from API 23 (M), so on older devices other
                            // items do nothing.
                            if (intent != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                intent.putExtra(Intent.EXTRA_PROCESS_TEXT, callBack.selectedText)
                                context.startActivity(intent)
                            }
                        }
                    }
                }
                // Runs on every path, including a stale position or a callback that handled the
                // item itself.
                callBack.onMenuActionFinally()
            }
            4 -> {
                val adapter = first as GroupManageDialog.GroupAdapter
                val dialog = second as GroupManageDialog
                // The group at the clicked position is given to a GroupEditBlock, and the dialog
                // is shown in the hosting activity with the group_edit title; a stale position
                // opens nothing.
                adapter.items.getOrNull(holder.layoutPosition)?.let { group ->
                    val title = dialog.getString(R.string.group_edit)
                    val block = GroupEditBlock(dialog, group)
                    val activity = dialog.requireActivity()
                    com.airbnb.lottie.parser.moshi.b.b(activity, title, null, block).applyDialogStyle()
                }
            }
            5 -> {
                val adapter = first as PopupAction.Adapter
                val action = second as PopupAction
                val item = adapter.items.getOrNull(holder.layoutPosition)
                if (item != null) {
                    // Only the item's value reaches the callback, and nothing happens when no
                    // callback is set.
                    action.onActionClick?.invoke(item.value)
                }
            }
            else -> {
                val adapter = first as KeyboardAssistsConfig.AssistsAdapter
                val config = second as KeyboardAssistsConfig
                // The clicked keyboard assist and the config screen are handed to
                // KeyboardAssistEditBlock, using the fragment's context; a null item opens
                // nothing.
                adapter.getItem(holder.layoutPosition)?.let { keyboardAssist ->
                    val block = KeyboardAssistEditBlock(config, keyboardAssist)
                    com.airbnb.lottie.parser.moshi.b.d(config.requireContext(), block)
                }
            }
        }
    }
}
