package androidx.media3.common

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.system.Os
import android.system.OsConstants
import android.support.v4.media.e_2
import android.text.Editable
import android.util.Base64
import android.util.JsonReader
import android.view.View
import android.widget.EditText

import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.ResolvingDataSource
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.image.BitmapFactoryImageDecoder
import androidx.media3.exoplayer.image.ImageDecoderException
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.flv.FlvExtractor
import androidx.media3.extractor.wav.WavExtractor
import androidx.preference.EditTextPreference

import cn.hutool.core.lang.Filter
import cn.hutool.core.lang.func.Supplier1
import cn.hutool.core.text.CharSequenceUtil

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport

import global.AppContext

import io.legado.app.utils.GsonUtils
import io.legado.app.utils.PreferenceUtils

import json.TypeTokens

import reportjson.ReportJsonTransform

import java.io.IOException

import me.zhanghai.android.libarchive.Archive
import me.zhanghai.android.libarchive.ArchiveException

/**
 * kind picks the branch in createExtractors (6 gives FLV, anything else WAV) and in fromBundle (0,
 * 1, else Tracks).
 */
class d(val kind: Int)
    : Bundleable.Creator<Bundleable>,
    ListenerSet.IterationFinishedEvent<AnalyticsListener>,
    Consumer<DrmSessionEventListener.EventDispatcher>,
    BitmapFactoryImageDecoder.BitmapDecoder,
    ExtractorsFactory,
    Supplier1<Any?, Any?>,
    Filter<CharSequence>,
    com.google.android.material.internal.i_2.a_2,
    ReportJsonTransform.ObjectParser,
    ResolvingDataSource.Resolver,
    EditTextPreference.OnBindEditTextListener,
    Archive.SkipCallback {
    /**
     * The animator's value must be a Float or the cast throws.
     */
    override fun c(animation: ValueAnimator, target: View) { target.translationX = animation.animatedValue as Float }

    override fun createExtractors(): Array<Extractor> = when (kind) {
        6 -> FlvExtractor.a()
        else -> WavExtractor.a()
    }

    @Throws(IOException::class)
    override fun parse(reader: JsonReader): Any? {
        // Bit 0x1 records that baseAddress was read and 0x2 that size was read; both plus name are
        // required, uuid is optional.
        var bitField0 = 0

        var baseAddress: Long? = null
        var size: Long? = null
        var name: String? = null
        var uuid: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "baseAddress" -> {
                    baseAddress = reader.nextLong()
                    bitField0 = bitField0 or 0x1
                }
                "size" -> {
                    size = reader.nextLong()
                    bitField0 = bitField0 or 0x2
                }
                "name" -> {
                    name = reader.nextString() ?: throw NullPointerException("Null name")
                }
                "uuid" -> {
                    // uuid arrives as Base64 without line wrapping and is decoded to bytes before
                    // becoming a string.
                    uuid = String(Base64.decode(reader.nextString(), Base64.NO_WRAP), CrashlyticsReport.a)
                }
                else -> {
                    // Unknown keys are skipped so extra fields do not fail the parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every missing field is listed in one error, each with a leading space, e.g. "
        // baseAddress size" when only name was present.
        if (bitField0 != 0x3 || name == null) {
            val missing: StringBuilder = StringBuilder()
            if ((bitField0 and 0x1) == 0) {
                missing.append(" baseAddress")
            }
            if ((bitField0 and 0x2) == 0) {
                missing.append(" size")
            }
            if (name == null) {
                missing.append(" name")
            }
            throw IllegalStateException(e_2.d("Missing required properties:", missing))
        }

        // The bit check above ensures both baseAddress and size were assigned before the !! casts.
        return com.google.firebase.crashlytics.internal.model.o_2(baseAddress!!, size!!, name, uuid)
    }

    override fun accept(target: DrmSessionEventListener.EventDispatcher) { target.drmKeysRestored() }

    @Throws(ImageDecoderException::class)
    override fun decode(data: ByteArray?, length: Int): Bitmap? = BitmapFactoryImageDecoder.Factory.a(length, data)

    // A url may carry JSON request headers after the separator character
    override fun resolveDataSpec(dataSpec: DataSpec): DataSpec {
        var spec = dataSpec
        // The part before the separator becomes the uri and the part after it is parsed as a JSON
        // header map; text after a second separator is dropped.
        if (spec.uri.toString().contains("\uD83D\uDEA7")) {
            val parts = spec.uri.toString().split("\uD83D\uDEA7")
            spec = spec.withUri(Uri.parse(parts[0]))
            // If the header JSON fails to parse, the uri stays stripped and no headers are added.
            try {
                val headers: Map<String, String> = GsonUtils.getGson().fromJson(parts[1], TypeTokens.headerMapType.value)
                spec = spec.withAdditionalHeaders(headers)
            } catch (e: Exception) {
            }
        }
        return spec
    }

    override fun invoke(listener: AnalyticsListener, flags: FlagSet) = DefaultAnalyticsCollector.n0(listener, flags)

    override fun accept(value: CharSequence?): Boolean = CharSequenceUtil.isNotBlank(value)

    override fun get(messageId: Any?): Any? = RuntimeException(messageId as Exception?)

    override fun fromBundle(bundle: Bundle): Bundleable = when (kind) {
        0 -> ColorInfo.a(bundle)
        1 -> MediaItem.RequestMetadata.a(bundle)
        else -> Tracks.a(bundle)
    }

    override fun onBindEditText(editText: EditText) {
        editText.setText(
            PreferenceUtils.getString(AppContext.get(), "webDavDeviceName", Build.MODEL)?.let {
                Editable.Factory.getInstance().newEditable(it)
            }
        )
    }

    @Throws(ArchiveException::class)
    override fun onSkip(objHandle: Long, seekData: kotlin.Any?, i: kotlin.Long): Long {
        val fd = seekData as java.io.FileDescriptor
        try {
            // SEEK_CUR moves relative to the current offset; the requested count i is returned,
            // not the new offset lseek reports.
            Os.lseek(fd, i, OsConstants.SEEK_CUR)
        } catch (e: android.system.ErrnoException) {
            throw ArchiveException(-30, "Os.lseek", e)
        }
        return i
    }

}
