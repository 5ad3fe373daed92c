/*
 * Handles clicks for many unrelated list rows and screens through one listener class, with kind
 * choosing the behaviour and target and extra cast to whatever that branch expects. Several
 * branches read the holder's layoutPosition at click time and forward the matching item to an
 * adapter callback. Others open the book info screen, add or delete a book with analytics, raise
 * the TTS speech rate, or share a theme config as JSON. Callers must pair each kind with the right
 * target and extra types, or the casts throw ClassCastException.
 */
package io.legado.app.ui.book.changesource

import android.view.View
import appinit.AppContext
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.data.entities.SearchBook
import io.legado.app.databinding.ActivityAudioBookInfoBinding
import io.legado.app.databinding.DialogReadAloudBinding
import io.legado.app.help.config.ThemeConfig
import io.legado.app.ui.book.info.NewBookInfoActivity
import io.legado.app.ui.book.info.audio.AddToBookshelfCoroutine
import io.legado.app.ui.book.info.audio.AddToBookshelfSuccessCoroutine
import io.legado.app.ui.book.info.audio.AudioBookInfoActivity
import io.legado.app.ui.book.info.audio.ShowLoadingAction
import io.legado.app.ui.book.qimaosearch.QMHistoryKeyAdapter
import io.legado.app.ui.book.read.config.ReadAloudDialog
import io.legado.app.ui.book.searchContent.SearchContentAdapter
import io.legado.app.ui.book.tag.TagResultAdapter
import io.legado.app.ui.config.ThemeListDialog
import io.legado.app.ui.main.rss.RssAdapter
import io.legado.app.utils.Analytics
import io.legado.app.utils.ContextExtensions
import io.legado.app.utils.GsonUtils
import io.legado.app.help.book.BookHelp
import io.legado.app.help.config.AppConfig
import io.legado.app.help.coroutine.CoroutineHelper
import java.util.HashMap

/**
 * kind selects a branch in onClick, and target and extra are typed Any, so each caller fixes their
 * real types by the kind it passes.
 */
class BookClickListener(
    val kind: Int,
    val target: Any,
    val extra: Any,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val adapter = target as ChangeChapterSourceAdapter
                val holder = extra as ItemViewHolder
                // The position is read when the click happens, not when the listener is built, and
                // the safe call skips the callback when getItem yields null.
                holder.layoutPosition.let { adapter.getItem(it) }
                    ?.let { adapter.callBack.onItemClick(it) }
            }

            // extra must be a SearchBook, whose name, author and bookUrl identify the book to open
            // from the author's other books list.
            1 -> NewBookInfoActivity.Launcher.start(
                (target as NewBookInfoActivity.AuthorOtherBookAdapter.AuthorOtherBookViewHolder).itemView.context,
                (extra as SearchBook).name,
                (extra as SearchBook).author,
                (extra as SearchBook).bookUrl
            )

            2 -> {
                val activity = target as AudioBookInfoActivity
                val binding = extra as ActivityAudioBookInfoBinding
                // When getBook(true) gives null, nothing happens, and no analytics event is sent
                // either.
                activity.viewModel.getBook(true)?.let {
                    val map = HashMap<String, String>()
                    map["bookName"] = it.name
                    if (BookHelp.isAudio(it))
                        map["bookType"] = "audio"
                    else
                        map["bookType"] = "text"
                    // isInit picks the action: true deletes the book, false adds it, and
                    // map["action"] records which one for the shelf event below.
                    when (activity.viewModel.isInit) {
                        true -> {
                            map["action"] = "delete"
                            Analytics.sendEventWithValue(
                                "AudioBookInfo",
                                "action",
                                "new delete"
                            )
                            activity.deleteBook()
                        }

                        false -> {
                            map["action"] = "add"
                            Analytics.sendEventWithValue("AudioBookInfo", "action", "new add")

                            val model = activity.viewModel
                            val successAction = ShowLoadingAction(binding, activity)
                            // The add runs as a block through the view model's execute, and the
                            // returned job gets AddToBookshelfSuccessCoroutine wrapping
                            // ShowLoadingAction, which holds the binding and the activity.
                            CoroutineHelper.onSuccess(
                                model.execute(block = AddToBookshelfCoroutine(model, null)),
                                AddToBookshelfSuccessCoroutine(successAction, null)
                            )
                        }
                    }

                    // Sent for both the delete and the add path, carrying bookName, bookType and
                    // action.
                    Analytics.sendEvent("bookInfo_shelf", map)
                }
            }

            3 -> {
                val adapter = target as QMHistoryKeyAdapter
                val holder = extra as ItemViewHolder
                (holder.layoutPosition.let { adapter.getItem(it) })
                    ?.let { adapter.callBack.onHistoryKeyClick(it.word) }
            }

            4 -> {
                val binding = target as DialogReadAloudBinding
                val dialog = extra as ReadAloudDialog
                // Both the seek bar and the stored preference take the current rate plus one, so a
                // rate of 5 shows progress 6 and saves 6 under "ttsSpeechRate".
                binding.seekTtsSpeechRate.progress = AppConfig.ttsSpeechRate + 1
                ContextExtensions.putPrefInt(
                    AppContext.get(),
                    AppConfig.ttsSpeechRate + 1,
                    "ttsSpeechRate"
                )
                // The dialog is told to apply the rate only after the preference has been written.
                dialog.upTtsSpeechRate()
            }

            5 -> {
                val adapter = target as SearchContentAdapter
                val holder = extra as ItemViewHolder
                (holder.layoutPosition.let { adapter.resultList.getOrNull(it) })?.let { item ->
                    if (item.resultText.isNotBlank()) {
                        adapter.callBack.openSearchResult(item, holder.layoutPosition)
                    }
                }
            }

            // The tag result event goes out first, and also then opens the book, with target
            // smart-cast to SearchBook after the first cast.
            6 -> Analytics.sendEventWithValue(
                "tag_result_item",
                "booName",
                (target as SearchBook).name
            ).also {
                NewBookInfoActivity.Launcher.start(
                    (extra as TagResultAdapter.BookViewHolder).itemView.context,
                    (target).name,
                    (target).author,
                    (target).bookUrl
                )
            }

            7 -> {
                val fragment = target as ThemeListDialog
                val holder = extra as ItemViewHolder
                holder.layoutPosition.let {
                    // The position indexes ThemeConfig.configList directly, and that entry is
                    // serialized with Gson and handed to the system share with the given title.
                    val configJson = GsonUtils.gson.toJson(ThemeConfig.configList[it])
                    ContextExtensions.share(fragment.requireContext(), configJson, "主题分享")
                }
            }

            else -> {
                // Every kind outside 0 to 7 lands here and expects an RssAdapter with an
                // ItemViewHolder.
                val adapter = target as RssAdapter
                val holder = extra as ItemViewHolder
                val source = holder.layoutPosition.let { adapter.getItem(it) }
                source ?: return
                // 存在订阅源时抛出空指针异常
                throw NullPointerException()
            }
        }
    }
}
