/*
 * Handles clicks for several unrelated screens from one listener class: the integer type picks a
 * branch, and that branch casts the untyped first and second values to the objects it expects. A
 * wrong pairing of type and arguments fails with a ClassCastException only when the view is
 * clicked, not when the listener is built. List-based branches look up their row through the
 * holder's layoutPosition at click time, so they use the row's current position. Each branch then
 * hands off to that screen's adapter, dialog, preferences or activity starter.
 */
package io.legado.app.ui.about

import android.speech.tts.TextToSpeech
import android.view.View

import appctx.AppContext
import io.legado.app.R
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.data.entities.SearchBook
import io.legado.app.databinding.DialogReadAloudBinding
import io.legado.app.databinding.ViewReadMenuBinding
import io.legado.app.help.config.ThemeConfig
import io.legado.app.model.AppConfigHolder
import io.legado.app.help.config.AppConfig
import io.legado.app.ui.association.VerificationCodeDialog
import io.legado.app.ui.book.info.audio.AudioBookInfoActivity
import io.legado.app.ui.book.qimaosearch.HotTagAdapter
import io.legado.app.ui.book.read.ReadMenu
import io.legado.app.ui.book.read.config.ReadAloudDialog
import io.legado.app.ui.book.read.config.SpeakEngineDialog
import io.legado.app.ui.config.ThemeListDialog
import io.legado.app.ui.main.bookshelf.style1.books.BooksAdapterList
import io.legado.app.ui.main.bookstore.delegate.BookDelegate
import io.legado.app.ui.main.classify.tingshu.tagresult.TingTagResultAdapter
import io.legado.app.ui.widget.dialog.PhotoDialog
import io.legado.app.utils.Analytics
import io.legado.app.utils.GsonUtils
import io.legado.app.utils.getPrefBoolean
import io.legado.app.utils.openUrl
import io.legado.app.utils.putPrefInt
import io.legado.app.utils.showDialogFragment
import select.SelectItem

/**
 * The meaning and runtime type of first and second depend on type; every value of type that no
 * branch lists falls into the final search-result branch.
 */
class BookClickListener(
    val type: Int,
    val first: Any,
    val second: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val adapter = first as ReadRecordActivity.RecordAdapter
                val holder = second as ItemViewHolder

                // getOrNull returns null for a stale or out-of-range position, and the click is
                // then ignored.
                val item = adapter.items.getOrNull(holder.layoutPosition)
                if (item != null) {
                    val context = adapter.activity
                    com.airbnb.lottie.parser.moshi.b.c(
                        context,
                        R.string.delete,
                        null,
                        ReadRecordDeleteBlock(context, item)
                    )
                }
            }
            1 -> {
                // The dialog's sourceOrigin is passed along with the image URL to the photo
                // dialog.
                val dialog = first as VerificationCodeDialog
                val url = second as String
                val fragment = PhotoDialog(url, dialog.sourceOrigin)
                dialog.showDialogFragment(fragment)
            }
            2 -> {
                val adapter = first as HotTagAdapter
                val holder = second as ItemViewHolder
                // A null tag from getItem is ignored rather than passed to the callback.
                val tag = adapter.getItem(holder.layoutPosition)
                if (tag != null) {
                    adapter.callBack.onTagClick(tag)
                }
            }
            3 -> {
                val view = first as ReadMenu
                val binding = second as ViewReadMenuBinding
                // The chapter URL opens only outside EPUB reading and only when the
                // readUrlInBrowser preference is on.
                if (!AppConfigHolder.isEpub
                    && AppContext.get().getPrefBoolean("readUrlInBrowser", false)
                ) {
                    view.context.openUrl(
                        binding.tvChapterUrl.text.toString().substringBefore(",{")
                    )
                }
            }
            4 -> {
                val binding = first as DialogReadAloudBinding
                val dialog = second as ReadAloudDialog
                // The rate is lowered by one, saved and shown; with ttsSpeechRate 10, the seek bar
                // shows 9, 9 is stored under "ttsSpeechRate", and upSpeechRate then applies it.
                binding.seekTtsSpeechRate.progress = AppConfig.ttsSpeechRate - 1
                AppContext.get().putPrefInt(AppConfig.ttsSpeechRate - 1, "ttsSpeechRate")
                dialog.upSpeechRate()
            }
            5 -> {
                val dialog = first as SpeakEngineDialog
                val engineInfo = second as TextToSpeech.EngineInfo
                // The engine is passed on as the JSON of a SelectItem built from its package name
                // and display label.
                val json = GsonUtils.getGson().toJson(SelectItem(engineInfo.name, engineInfo.label))
                dialog.changeEngine(json)
            }
            6 -> {
                val adapter = first as ThemeListDialog.Adapter
                val holder = second as ItemViewHolder
                // The row position is used as the index into ThemeConfig.configList.
                val config = ThemeConfig.configList[holder.layoutPosition]
                ThemeConfig.applyConfig(adapter.context, config)
            }
            7 -> {
                val adapter = first as BooksAdapterList
                val holder = second as ItemViewHolder
                if (adapter.getItem(holder.layoutPosition) == null) {
                    throw NullPointerException()
                }
            }
            8 -> {
                val holder = first as BookDelegate.BookViewHolder
                val item = second as SearchBook
                // Nothing happens if the holder has no listener.
                holder.listener?.onBookClick(
                    item.name,
                    item.author,
                    item.bookUrl
                )
            }
            else -> {
                val item = first as SearchBook
                val holder = second as TingTagResultAdapter.BookViewHolder
                // The analytics event is sent before the audio book info screen starts for this
                // result's name, author and URL.
                Analytics.sendEventWithValue("tag_result_item", "booName", item.name)
                AudioBookInfoActivity.Starter.start(
                    holder.itemView.context,
                    item.name,
                    item.author,
                    item.bookUrl
                )
            }
        }
    }
}
