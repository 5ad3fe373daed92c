package androidx.media3.common

import android.content.Context
import android.database.Cursor
import android.os.Bundle
import android.util.Base64
import android.util.JsonReader

import androidx.activity.result.ActivityResultCallback
import androidx.documentfile.provider.DocumentFile
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.c_2
import androidx.media3.extractor.ts.Ac4Extractor

import cn.hutool.core.lang.Editor
import cn.hutool.core.lang.Filter
import cn.hutool.core.lang.func.Supplier1
import cn.hutool.core.map.MapUtil
import cn.hutool.core.net.NetUtil

import com.google.android.gms.internal.measurement.i6_2

import eventstore.EventStore

import global.AppContext

import io.legado.app.help.storage.LegacyImporter
import io.legado.app.ui.file.HandleFileContract
import io.legado.app.utils.FileUtils
import io.legado.app.utils.UriUtils

import priority.PriorityMapping

import reportjson.ReportJsonTransform

import tasks.FailureListener

import transport.EventContext

import util.ToastUtils

import java.io.File
import java.io.IOException
import java.net.InetAddress

/**
 * kind picks the branch in createExtractors (4, else any other) and fromBundle (0, 1, 2, else
 * Timeline.Window); the other overrides ignore it.
 */
class b(val kind: Int)
    : Bundleable.Creator<Bundleable>,
    ExtractorsFactory,
    Supplier1<Any?, Any?>,
    Editor<Any?>,
    Filter<Any?>,
    EventStore.Function,
    FailureListener,
    ReportJsonTransform.ObjectParser,
    ActivityResultCallback<Any?> {
    override fun createExtractors(): Array<Extractor> = when (kind) {
        4 -> c_2.b()
        else -> Ac4Extractor.a()
    }

    /**
     * Failures are dropped with no action.
     */
    override fun onFailure(e: Exception?) {}

    /**
     * Columns are read by position 1, 2 and 3, so the query must select them in that order; column
     * 0 is not read. A null extras column stays null instead of being decoded, and an empty cursor
     * gives an empty list.
     */
    override fun apply(first: Any?): Any? {
        val cursor = first as Cursor
        val list = ArrayList<Any?>()
        while (cursor.moveToNext()) {
            val builder = EventContext.builder()
            builder.setName(cursor.getString(1))
            builder.setPriority(PriorityMapping.fromValue(cursor.getInt(2)))
            val extras = cursor.getString(3)
            builder.extras = if (extras == null) null else Base64.decode(extras, Base64.DEFAULT)
            list.add(builder.build())
        }
        return list
    }

    @Throws(IOException::class)
    override fun parse(obj: JsonReader): Any? = ReportJsonTransform.parseElement(obj)

    /**
     * The given exception becomes the cause; a null argument gives a RuntimeException with no
     * cause.
     */
    override fun get(messageId: Any?): Any? = RuntimeException(messageId as Exception?)

    override fun accept(value: Any?): Boolean = NetUtil.c(value as InetAddress?)

    override fun edit(value: Any?): Any? = MapUtil.b(value as MutableMap.MutableEntry<String, Any>)

    override fun fromBundle(bundle: Bundle): Bundleable = when (kind) {
        0 -> AudioAttributes.a(bundle)
        1 -> MediaItem.DrmConfiguration.a(bundle)
        2 -> Rating.a(bundle)
        else -> Timeline.Window.a(bundle)
    }

    // Imports bookshelf, book sources and replace rules from the chosen backup location
    override fun onActivityResult(result: Any?) {
        // A null uri ends the import with no message.
        val uri = (result as HandleFileContract.Result).uri ?: return
        val context: Context = AppContext.get()
        // A content uri is treated as a document tree and its entries are matched by exact file
        // name; other files are skipped and imports run in listing order.
        if (UriUtils.isContentScheme(uri)) {
            // If the tree cannot be opened or listed, nothing is imported and no message is shown.
            DocumentFile.fromTreeUri(context, uri)?.listFiles()?.forEach { doc ->
                when (doc.name) {
                    "myBookSource.json" -> runCatching {
                        // Each file has its own runCatching, so one failed import still lets the
                        // others run; the failure message carries the exception's localized
                        // message.
                        ToastUtils.toast(
                            context,
                            "\u6210\u529f\u5bfc\u5165\u4e66\u6e90" + LegacyImporter.importBookSources(UriUtils.readText(context, doc.uri))
                        )
                    }.onFailure {
                        androidx.concurrent.futures.b.d("\u5bfc\u5165\u6e90\u5931\u8d25\n", it.localizedMessage, context)
                    }
                    "myBookReplaceRule.json" -> runCatching {
                        ToastUtils.toast(
                            context,
                            "\u6210\u529f\u5bfc\u5165\u66ff\u6362\u89c4\u5219" + LegacyImporter.importReplaceRules(UriUtils.readText(context, doc.uri))
                        )
                    }.onFailure {
                        androidx.concurrent.futures.b.d("\u5bfc\u5165\u66ff\u6362\u89c4\u5219\u5931\u8d25\n", it.localizedMessage, context)
                    }
                    "myBookShelf.json" -> runCatching {
                        ToastUtils.toast(
                            context,
                            "\u6210\u529f\u5bfc\u5165\u4e66\u67b6" + LegacyImporter.importBookshelf(UriUtils.readText(context, doc.uri))
                        )
                    }.onFailure {
                        androidx.concurrent.futures.b.d("\u5bfc\u5165\u4e66\u67b6\u5931\u8d25\n", it.localizedMessage, context)
                    }
                }
            }
        } else {
            // Any other uri is read as a directory on the file system; a null path ends the import
            // with no message.
            val path = uri.path ?: return
            val file = File(path)
            // Here the order is fixed: bookshelf, then sources, then replace rules.
            runCatching {
                ToastUtils.toast(
                    context,
                    "\u6210\u529f\u5bfc\u5165\u4e66\u67b6" + LegacyImporter.importBookshelf(i6_2.q(FileUtils.getFile(file, "myBookShelf.json")))
                )
            }.onFailure {
                androidx.concurrent.futures.b.d("\u5bfc\u5165\u4e66\u67b6\u5931\u8d25\n", it.localizedMessage, context)
            }
            runCatching {
                ToastUtils.toast(
                    context,
                    "\u6210\u529f\u5bfc\u5165\u4e66\u6e90" + LegacyImporter.importBookSources(i6_2.q(ToastUtils.getFile(file, "myBookSource.json")))
                )
            }.onFailure {
                androidx.concurrent.futures.b.d("\u5bfc\u5165\u6e90\u5931\u8d25\n", it.localizedMessage, context)
            }
            runCatching {
                val ruleFile = ToastUtils.getFile(file, "myBookReplaceRule.json")
                // Only the replace-rule file is checked for existence; its absence gives a
                // separate message instead of the failure toast.
                if (ruleFile.exists()) {
                    ToastUtils.toast(
                        context,
                        "\u6210\u529f\u5bfc\u5165\u66ff\u6362\u89c4\u5219" + LegacyImporter.importReplaceRules(i6_2.q(ruleFile))
                    )
                } else {
                    ToastUtils.toast(context, "\u672a\u627e\u5230\u66ff\u6362\u89c4\u5219")
                }
            }.onFailure {
                androidx.concurrent.futures.b.d("\u5bfc\u5165\u66ff\u6362\u89c4\u5219\u5931\u8d25\n", it.localizedMessage, context)
            }
        }
    }

}
