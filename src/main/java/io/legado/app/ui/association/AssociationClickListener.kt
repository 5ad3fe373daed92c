/*
 * Routes a view click to one of many screen-specific handlers, chosen by the integer actionType
 * fixed at construction. Every branch casts target to the type it expects without checking, so a
 * wrong pairing of target and actionType throws ClassCastException on click, not at construction.
 * Any actionType outside 0 to 22 treats target as a function taking the clicked View. The listener
 * keeps no state beyond its two fields and hands the work to the target's view model, dialogs,
 * services or activity launches.
 */
package io.legado.app.ui.association

import android.animation.ObjectAnimator
import android.content.Intent
import android.view.View
import android.view.animation.LinearInterpolator
import io.legado.app.R
import io.legado.app.help.book.BookHelp
import io.legado.app.help.config.AppConfig
import io.legado.app.help.coroutine.CoroutineHelper
import io.legado.app.model.AudioPlayModel
import io.legado.app.service.AudioPlayService
import io.legado.app.ui.about.ReadRecordActivity
import io.legado.app.ui.book.audio.NewAudioPlayActivity
import io.legado.app.ui.book.changesource.ChangeChapterSourceDialog
import io.legado.app.ui.book.group.GroupEditDialog
import io.legado.app.ui.book.import_.local.RecognizeCallback
import io.legado.app.ui.book.import_.local.SmartRecognitionFragment
import io.legado.app.ui.book.import_.wifi.WifiBookActivity
import io.legado.app.ui.book.info.AddBookCallback
import io.legado.app.ui.book.info.AddBookSuccessTask
import io.legado.app.ui.book.info.AddBookTask
import io.legado.app.ui.book.info.BookInfoActivity
import io.legado.app.ui.book.info.BookInfoShelfCallback
import io.legado.app.ui.book.info.DeleteBookAlert
import io.legado.app.ui.book.info.DeleteBookCallback
import io.legado.app.ui.book.info.NewBookInfoActivity
import io.legado.app.ui.book.info.edit.BookInfoEditActivity
import io.legado.app.ui.book.qimaosearch.ClearHistoryAlert
import io.legado.app.ui.book.qimaosearch.QMSearchActivity
import io.legado.app.ui.book.read.MenuOutCallback
import io.legado.app.ui.book.read.ReadMenu
import io.legado.app.ui.book.read.SearchMenu
import io.legado.app.ui.book.read.config.ActionSelectedCallback
import io.legado.app.ui.book.read.config.AutoReadDialog
import io.legado.app.ui.book.read.config.BgTextConfigDialog
import io.legado.app.ui.book.read.config.ClickActionConfigDialog
import io.legado.app.ui.book.read.config.ReadAloudConfigDialog
import io.legado.app.ui.book.read.config.ReadAloudDialog
import io.legado.app.ui.book.read.config.ReadStyleDialog
import io.legado.app.ui.book.read.config.SelectBgImageParams
import io.legado.app.ui.book.read.config.TipConfigDialog
import io.legado.app.ui.book.source.debug.BookSourceDebugActivity
import io.legado.app.ui.book.tag.TagResultFragment
import io.legado.app.ui.config.DirectLinkUploadConfig
import io.legado.app.ui.main.classify.ClassifyTabFragment
import io.legado.app.ui.main.my.MineFragment
import io.legado.app.ui.main.ranking.RankingFragment
import io.legado.app.utils.Analytics
import io.legado.app.utils.PrefUtils
import io.legado.app.utils.gone
import java.util.HashMap

// 按 actionType 分发各界面的点击事件，target 为对应的界面或回调
class AssociationClickListener(
    val target: Any,
    val actionType: Int
) : View.OnClickListener {

    /**
     * The clicked view is used only by branch 14 and by the fallback branch.
     */
    override fun onClick(view: View) {
        when (actionType) {
            // Hands the work to the dialog's view model, with a callback built around the same
            // dialog.
            0 -> {
                (target as AddToBookshelfDialog).viewModel.addToBookshelf(AddToBookshelfDialog.AddCallback(target))
            }
            1 -> {
                NewAudioPlayActivity.logEnter("retreat")
                val binding = (target as NewAudioPlayActivity).binding
                // Turns the rewind icon one full turn over 1000 ms at constant speed, played once;
                // the animation runs even when the seek below is skipped.
                val rotateAnimator = ObjectAnimator.ofFloat(binding.ivRetreat, "rotation", 0f, 360f)
                rotateAnimator.duration = 1000
                rotateAnimator.repeatCount = 0
                rotateAnimator.interpolator = LinearInterpolator()
                rotateAnimator.start()
                // 回退15秒
                if (AudioPlayService.isRun) {
                    // The seek is sent only when the service is running and a current book exists;
                    // otherwise the click only animates.
                    val book = AudioPlayModel.book
                    if (book != null) {
                        val context = AudioPlayModel.context
                        // Sends the seek as a startService command with action adjustProgress and
                        // a position extra, not as a bound call.
                        Intent(context, AudioPlayService::class.java).run {
                            action = "adjustProgress"
                            // Clamps the rewind at the chapter start: durChapterPos 40000 gives
                            // 25000, 9000 gives 0 rather than -6000, and exactly 15000 also gives
                            // 0 because the test is strict.
                            val pos = if (book.durChapterPos - 15000 > 0) book.durChapterPos - 15000 else 0
                            putExtra("position", pos)
                            context.startService(this)
                        }
                    }
                }
            }
            2 -> {
                val binding = (target as ChangeChapterSourceDialog).binding.clToc
                binding.gone()
            }
            3 -> {
                com.airbnb.lottie.parser.moshi.b.y((target as GroupEditDialog).selectImage)
            }
            4 -> {
                val fragment = target as SmartRecognitionFragment
                // Recognition runs only when at least one item is selected, so a click with
                // nothing selected does nothing.
                if (fragment.adapter.selectedItems.size != 0) {
                    fragment.viewModel.recognize(fragment.adapter.selectedItems, RecognizeCallback(fragment))
                }
            }
            // Opens the system Wi-Fi settings screen through the standard settings intent action;
            // no result comes back to the activity.
            5 -> {
                (target as WifiBookActivity).startActivity(Intent("android.settings.WIFI_SETTINGS"))
            }
            6 -> {
                val activity = target as BookInfoActivity
                // A null book returns from onClick with no further action.
                val book = activity.viewModel.getBook(true) ?: return
                // Toggles shelf membership: a book not on the shelf is added with a callback on
                // the activity, and a book already there goes through the activity's delete path.
                if (!activity.viewModel.inBookshelf) {
                    activity.viewModel.addToBookshelf(book, BookInfoShelfCallback(activity))
                } else {
                    activity.deleteBook()
                }
            }
            7 -> {
                val activity = target as NewBookInfoActivity
                val book = activity.viewModel.getBook(true)
                if (book != null) {
                    // Gathers the analytics fields as the branch runs; the event is sent at the
                    // end for both the add path and the delete path.
                    val bundle = HashMap<String, String?>()
                    bundle["bookName"] = book.name
                    if (BookHelp.isAudio(book)) {
                        bundle["bookType"] = "audio"
                    } else {
                        bundle["bookType"] = "text"
                    }
                    if (activity.viewModel.inBookshelf) {
                        bundle["action"] = "delete"
                        // Fetches the book again; if this returns null, nothing is deleted but the
                        // delete event is still sent.
                        val delBook = activity.viewModel.getBook(true)
                        if (delBook != null) {
                            val config = AppConfig
                            // bookInfoDeleteAlert defaults to true, so the alert path runs unless
                            // the preference is stored as false; otherwise the book is deleted
                            // right away.
                            if (config.prefs.getBoolean("bookInfoDeleteAlert", true)) {
                                com.airbnb.lottie.parser.moshi.b.c(
                                    activity,
                                    R.string.draw,
                                    R.string.sure_del,
                                    DeleteBookAlert(delBook, activity)
                                )
                            } else {
                                // Passes the stored deleteBookOriginal value, along with a
                                // callback built on the activity.
                                activity.viewModel.deleteBook(
                                    PrefUtils.getBoolean(
                                        config,
                                        "deleteBookOriginal"
                                    ),
                                    DeleteBookCallback(activity)
                                )
                            }
                        }
                    } else {
                        bundle["action"] = "add"
                        // A book judged to be a web file is imported through the activity instead
                        // of being added directly.
                        if (BookHelp.isWebFile(book)) {
                            activity.importWebFile(null)
                        } else {
                            val model = activity.viewModel
                            val callback = AddBookCallback(activity)
                            // Runs AddBookTask through the view model's execute and attaches
                            // AddBookSuccessTask, which wraps the activity callback, to that job's
                            // success.
                            CoroutineHelper.onSuccess(
                                model.execute(block = AddBookTask(model, null)),
                                AddBookSuccessTask(callback, null)
                            )
                        }
                    }
                    // Sent once per click that has a non-null book, with bookName, bookType and
                    // action set to add or delete.
                    Analytics.sendEvent("bookInfo_shelf", bundle)
                }
            }
            8 -> {
                com.airbnb.lottie.parser.moshi.b.y((target as BookInfoEditActivity).selectCover)
            }
            9 -> {
                com.airbnb.lottie.parser.moshi.b.c(target as QMSearchActivity, R.string.draw, null,
                    ClearHistoryAlert(target)
                )
            }
            10 -> {
                val menu = target as ReadMenu
                ReadMenu.runMenuOut(menu, MenuOutCallback(menu), 1)
            }
            11 -> {
                SearchMenu.onMenuClick(target as SearchMenu)
            }
            12 -> {
                val dialog = target as AutoReadDialog
                val callBack = dialog.activity
                // The menu bar is shown only when the host activity implements CallBack; the post
                // below runs either way.
                if (callBack is AutoReadDialog.CallBack) {
                    callBack.showMenuBar()
                }
                // Posting to llMainMenu makes the runnable run on a later turn of the main thread,
                // after the menu bar call above.
                dialog.binding.llMainMenu.post(androidx.core.view.x_2(dialog, 9))
            }
            13 -> {
                val dialog = target as BgTextConfigDialog
                // Starts the dialog's registered selectBgImage launcher; the chosen image is
                // handled where that launcher was registered, not here.
                dialog.selectBgImage.launch(SelectBgImageParams(dialog))
            }
            14 -> {
                val dialog = target as ClickActionConfigDialog
                dialog.selectAction(ActionSelectedCallback(dialog, view))
            }
            15 -> {
                // Shows the config dialog in the ReadAloudDialog's child fragment manager under
                // the tag readAloudConfigDialog.
                ReadAloudConfigDialog()
                    .show((target as ReadAloudDialog).childFragmentManager, "readAloudConfigDialog")
            }
            16 -> {
                TipConfigDialog()
                    .show((target as ReadStyleDialog).childFragmentManager, "tipConfigDialog")
            }
            17 -> {
                val activity = target as BookSourceDebugActivity
                // Puts the tvQuery text back into the search view; passing true submits it instead
                // of only filling the field.
                activity.searchView.setQuery(activity.binding.tvQuery.text, true)
            }
            // If the fragment is detached, activity is null and the click does nothing.
            18 -> {
                (target as TagResultFragment).activity?.finish()
            }
            19 -> {
                (target as DirectLinkUploadConfig).dismiss()
            }
            20 -> {
                // requireContext throws when the fragment is not attached to a context.
                QMSearchActivity.Launcher.start(
                    (target as ClassifyTabFragment).requireContext(),
                    null,
                    6
                )
            }
            21 -> {
                val fragment = target as MineFragment
                fragment.startActivity(Intent(fragment.requireContext(), ReadRecordActivity::class.java))
            }
            22 -> {
                val fragment = target as RankingFragment
                val loadMoreView = fragment.loadMoreView
                // 未在加载中时重置加载状态并重新加载
                if (!loadMoreView.isLoading) {
                    // Clears errorMsg and sets hasMore before upStatus, so the footer redraws from
                    // a reset state before loadMore starts.
                    loadMoreView.errorMsg = ""
                    loadMoreView.hasMore = true
                    loadMoreView.upStatus()
                    fragment.loadMore()
                }
            }
            else -> {
                // 其余情况：target 为单参数点击回调，直接调用
                @Suppress("UNCHECKED_CAST")
                (target as (View) -> Unit)(view)
            }
        }
    }
}
