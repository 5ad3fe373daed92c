/*
 * Serves as one click listener for several unrelated lists, choosing the behaviour by kind. Each
 * kind casts owner, item and extra to the types it expects, and a mismatch throws
 * ClassCastException. Kinds 0 to 4 cover recommended books, replace rules, read styles, TXT
 * table-of-contents rules and the file manager path bar. Every other kind sends keyboard tool
 * text.
 */
package io.legado.app.ui.book.info.audio

import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.data.entities.SearchBook
import io.legado.app.databinding.ItemReadStyleBinding
import io.legado.app.help.config.AppConfig
import io.legado.app.help.config.ReadBookConfig
import io.legado.app.ui.book.read.EffectiveReplacesDialog
import io.legado.app.ui.book.read.config.ReadTomatoStyleDialog
import io.legado.app.ui.book.toc.rule.TxtTocRuleDialog
import io.legado.app.ui.file.FileManageActivity
import io.legado.app.ui.replace.edit.ReplaceEditActivity
import io.legado.app.ui.widget.keyboard.KeyboardToolPop
import io.legado.app.utils.Analytics

/** 合并多个 lambda → kind 分发 */
class ItemClickHandler(
    private val owner: Any,
    private val kind: Int,
    private val item: Any,
    private val extra: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val fragment = owner as SimilarFragment
                val searchBook = item as SearchBook
                val holder = extra as SimilarFragment.RecoBookAdapter.RecoBookViewHolder
                
                Analytics.logEvent("AudioBookInfo", "action", "RecommendItemClick")
                // Opening goes through the view model, which is handed RecommendBookClickAction
                // for starting the info screen.
                val action = RecommendBookClickAction(holder, searchBook)
                fragment.viewModel.openSearchBook(searchBook, action)
            }
            1 -> {
                val adapter = owner as EffectiveReplacesDialog.ReplacesAdapter
                val holder = item as ItemViewHolder
                val dialog = extra as EffectiveReplacesDialog
                
                // getOrNull ignores positions outside the current items, so nothing is launched
                // for them.
                val replaceRule = adapter.items.getOrNull(holder.layoutPosition)
                replaceRule?.let {
                    dialog.editLauncher.launch(
                        ReplaceEditActivity.Starter.startIntent(
                            dialog.requireContext(), it.id
                        )
                    )
                }
            }
            2 -> {
                val holderBinding = owner as ItemReadStyleBinding
                val adapter = item as ReadTomatoStyleDialog.StyleAdapter
                val holder = extra as ItemViewHolder
                // Reselecting the current style does nothing. Otherwise the new style is applied,
                // both the old and new rows are redrawn and upConfig is posted.
                if (holderBinding.styleView.isClickEnabled) {
                    val oldStyleSelect = ReadBookConfig.styleSelect
                    val newStyleSelect = holder.layoutPosition
                    if (newStyleSelect == oldStyleSelect) return
                    
                    ReadBookConfig.styleSelect = newStyleSelect
                    val dialog = adapter.dialog
                    dialog.applyStyle()
                    dialog.styleAdapter.notifyItemChanged(oldStyleSelect)
                    dialog.styleAdapter.notifyItemChanged(newStyleSelect)
                    LiveEventBus.get("upConfig").post(true)
                    // The special-style flag is set when the special index is chosen and cleared
                    // when leaving it; other changes leave it as it was.
                    when (dialog.specialStyleIndex) {
                        newStyleSelect -> AppConfig.setSpecialStyleSelected(true)
                        oldStyleSelect -> AppConfig.setSpecialStyleSelected(false)
                    }
                    // Dismissal is posted so it runs after this click handling returns.
                    holder.itemView.post { dialog.dismiss() }
                }
            }
            3 -> {
                val adapter = owner as TxtTocRuleDialog.TocRegexAdapter
                val holder = item as ItemViewHolder
                val dialog = extra as TxtTocRuleDialog
                
                // A missing rule at that position ends the click without a callback.
                val txtTocRule = adapter.items.getOrNull(holder.layoutPosition) ?: return
                dialog.selectCallback().onRuleSelected(txtTocRule)
            }
            4 -> {
                val activity = owner as FileManageActivity
                val holder = item as ItemViewHolder
                val adapter = extra as FileManageActivity.PathAdapter
                
                // Keeps only the entries before the clicked position: with path [a, b, c],
                // position 2 leaves [a, b]. The adapter then shows that path before the files are
                // reloaded.
                activity.viewModel.path = activity.viewModel.path.subList(0, holder.layoutPosition)
                adapter.setItems(activity.viewModel.path)
                activity.viewModel.loadFiles(kotlin.collections.w_2.e0(activity.viewModel.path))
            }
            else -> {
                val adapter = owner as KeyboardToolPop.Adapter
                val holder = item as ItemViewHolder
                val pop = extra as KeyboardToolPop
                
                // Positions with no item send nothing.
                adapter.getItem(holder.layoutPosition)?.let {
                    pop.callback.sendText(it.value)
                }
            }
        }
    }
}
