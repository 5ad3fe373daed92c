package androidx.media3.common

import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import cn.hutool.core.io.LineHandler
import cn.hutool.core.io.watch.WatchMonitor
import cn.hutool.core.lang.Filter

import com.google.android.material.search.SearchView

import eventstore.EventStore
import metrics.DroppedEvent
import tasks.TaskContinuation
import tasks.TaskHandle
import tasks.TaskHandles

import io.legado.app.help.config.ReadBookConfig
import io.legado.app.help.coroutine.Coroutine
import io.legado.app.model.AppConfigHolder
import io.legado.app.ui.book.info.BookInfoActivity
import io.legado.app.ui.book.info.BookInfoViewModel
import io.legado.app.ui.book.read.BaseReadBookActivity
import io.legado.app.ui.book.read.config.BgTextConfigDialog
import io.legado.app.ui.config.BackupConfigFragment
import io.legado.app.ui.file.HandleFileActivity
import io.legado.app.ui.file.HandleFileContract
import io.legado.app.utils.FileDoc
import io.legado.app.utils.find
import io.legado.app.utils.isContentScheme

import `j$`.nio.file.WatchEvent

class r0_2(val target: Any?, val kind: Int) :
    com.google.common.util.concurrent.d,
    LineHandler,
    Filter<Any?>,
    EventStore.Function<Any?, Any?>,
    OnApplyWindowInsetsListener,
    TaskContinuation<Any?, Any?>,
    ActivityResultCallback<Any?> {

    override fun then(task: TaskHandle<Any?>): Any? {
        (target as Runnable).run()
        return TaskHandles.completed(null)
    }

    override fun accept(o: Any?): Boolean = WatchMonitor.b(target as WatchMonitor, o as WatchEvent<*>)

    override fun apply(o: Any?): Any? {
        val store = target as EventStore
        val cursor = o as Cursor
        while (cursor.moveToNext()) {
            val count = cursor.getInt(0)
            val name = cursor.getString(1)
            store.recordDroppedEvent(count, DroppedEvent.Reason.MAX_RETRIES_REACHED, name)
        }
        return null
    }

    override fun handle(line: String) {
        @Suppress("UNCHECKED_CAST")
        (target as MutableCollection<String>).add(line)
    }

    override fun onActivityResult(result: Any?) {
        when (kind) {
            7 -> {
                val activity = target as BookInfoActivity
                val activityResult = result as ActivityResult
                val model: BookInfoViewModel = activity.viewModel()
                val intent = activity.intent
                model.execute {
                    model.loadBookInfo(intent)
                }
                if (activityResult.resultCode == -1) {
                    activity.viewModel().changed = true
                    activity.refresh()
                }
            }
            8 -> {
                val activity = target as BaseReadBookActivity
                val uri = (result as HandleFileContract.Result).uri
                if (uri != null) {
                    val book = AppConfigHolder.book
                    if (book != null) {
                        val doc = FileDoc.Companion.fromUri(uri, true).find(book.originName, 0)
                        if (doc != null) {
                            book.bookUrl = doc.uri.toString()
                            book.save()
                            activity.viewModel().reloadBook(book)
                        } else {
                            AppConfigHolder.postMessage("\u627e\u4e0d\u5230\u6587\u4ef6")
                        }
                    }
                } else {
                    AppConfigHolder.postMessage("\u6ca1\u6709\u6743\u9650\u8bbf\u95ee")
                }
            }
            9 -> {
                val dialog = target as BgTextConfigDialog
                val uri = (result as HandleFileContract.Result).uri
                if (uri != null) {
                    val config = ReadBookConfig
                    val exportName = if (config.config.name.isBlank()) {
                        dialog.defaultExportName
                    } else {
                        config.config.name + ".zip"
                    }
                    dialog.execute {
                        dialog.exportConfig(uri, exportName)
                    }.onSuccess {
                        dialog.onExportSuccess(exportName)
                    }.onError {
                        dialog.onExportError(it)
                    }
                }
            }
            10 -> {
                val fragment = target as BackupConfigFragment
                val uri = (result as HandleFileContract.Result).uri
                if (uri != null) {
                    fragment.waitDialog().setText("\u6062\u590d\u4e2d\u2026")
                    fragment.waitDialog().show()
                    val task = Coroutine.async {
                        BackupConfigFragment.restore(uri)
                    }
                    task.onFinally {
                        fragment.waitDialog().dismiss()
                    }
                    fragment.waitDialog().setOnCancelListener { task.cancel() }
                }
            }
            else -> {
                val activity = target as HandleFileActivity
                val uri = result as Uri?
                if (uri != null) {
                    if (uri.isContentScheme()) {
                        // persist read and write access
                        activity.contentResolver.takePersistableUriPermission(uri, 3)
                    }
                    val intent = Intent().setData(uri)
                    activity.onResult(intent)
                } else {
                    activity.finish()
                }
            }
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val i = insets
        SearchView.e(target as SearchView, i)
        return i
    }
}
