/*
 * Bundles many single-method callback interfaces into one class, where the constructor's kind
 * integer picks the behaviour in the methods that branch on it and the other methods ignore it.
 * Each method is called on its own and shares no mutable state beyond kind, so one instance can
 * serve any of the interfaces. The JSON parser reads one object in any key order into a builder,
 * checks the nested rollout pair itself, and leaves the remaining checks to the builder's final
 * build call.
 */
package androidx.media3.common

import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.e_2
import android.util.JsonReader
import android.widget.EditText

import androidx.activity.result.ActivityResultCallback
import androidx.media3.common.util.Consumer
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.drm.j_2
import androidx.media3.exoplayer.source.chunk.ChunkExtractor
import androidx.media3.exoplayer.source.chunk.MediaParserChunkExtractor
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.TrackOutput
import androidx.media3.extractor.c_2
import androidx.media3.extractor.ogg.OggExtractor
import androidx.media3.extractor.ts.PsExtractor
import androidx.preference.EditTextPreference

import cn.hutool.core.lang.Filter
import cn.hutool.core.lang.Matcher
import cn.hutool.core.text.CharSequenceUtil

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.model.v_2
import com.google.firebase.crashlytics.internal.model.w_2
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar

import components.ComponentContainer
import components.ComponentFactory
import eventstore.EventStore
import reportjson.ReportJsonTransform
import transport.Transformer

import io.legado.app.help.config.AppConfig
import io.legado.app.ui.file.HandleFileContract

import java.nio.charset.Charset

class g_2(val kind: Int) :
    Bundleable.Creator<Bundleable>,
    Consumer<Any?>,
    DrmSessionManager.DrmSessionReference,
    ChunkExtractor.Factory,
    ExtractorsFactory,
    Filter<Any?>,
    Matcher<Any?>,
    EventStore.Function<Any?, Any?>,
    ReportJsonTransform.ObjectParser<Any?>,
    Transformer<Any?, Any?>,
    ActivityResultCallback<Any?>,
    EditTextPreference.OnBindEditTextListener,
    ComponentFactory<Any?> {

    /**
     * Kind 0 delegates to TransportRegistrar.a; every other kind, including kinds chosen for other
     * interfaces, falls through to FirebaseSessionsRegistrar.f.
     */
    override fun create(t: ComponentContainer): Any? = when (kind) {
        0 -> TransportRegistrar.a(t)
        else -> FirebaseSessionsRegistrar.f(t)
    }

    /**
     * Kind is ignored here; the argument must be an EventDispatcher, or the cast throws
     * ClassCastException.
     */
    override fun accept_2(o: Any?) {
        (o as DrmSessionEventListener.EventDispatcher).drmKeysRemoved()
    }

    override fun apply(o: Any?): Any? = when (kind) {
        // Kind 10 reports whether the cursor holds at least one row, so a count of 0 gives false
        // and 3 gives true.
        10 -> (o as Cursor).count > 0
        else -> {
            // Any other kind treats the argument as a CrashlyticsReport and returns its encoded
            // text as UTF-8 bytes.
            ReportJsonTransform.encoder.encode(o as CrashlyticsReport).toByteArray(Charset.forName("UTF-8"))
        }
    }

    override fun createExtractors(): Array<Extractor> = when (kind) {
        // Kind 6 yields the Ogg extractors; every other kind yields the PS extractors.
        6 -> OggExtractor.a()
        else -> PsExtractor.a()
    }

    /**
     * Kind is ignored and every argument is passed through unchanged.
     */
    override fun createProgressiveMediaExtractor(
        format: Int,
        selectedFormat: Format,
        enableSeeking: Boolean,
        overriddenFormats: List<Format>,
        trackOutput: TrackOutput?,
        playerId: PlayerId
    ): ChunkExtractor? =
        MediaParserChunkExtractor.a(format, selectedFormat, enableSeeking, overriddenFormats, trackOutput, playerId)

    override fun parse(jsonReader: JsonReader): Any? {
        // Unknown keys are skipped, so each recognised key only fills its builder field, in
        // whatever order the keys arrive.
        val builder = v_2.a_2()
        jsonReader.beginObject()
        while (jsonReader.hasNext()) {
            when (jsonReader.nextName()) {
                "parameterKey" -> {
                    // A null string is rejected at once with an exception naming the field.
                    builder.b = jsonReader.nextString() ?: throw NullPointerException("Null parameterKey")
                }
                "templateVersion" -> {
                    builder.d = jsonReader.nextLong()
                    // Bit 0 of builder.e records that templateVersion was read, because the long
                    // field alone cannot show absence.
                    builder.e = (builder.e.toInt() or 1).toByte()
                }
                "rolloutVariant" -> {
                    // The rollout variant is a nested object whose two ids are both required.
                    jsonReader.beginObject()
                    var rolloutId: String? = null
                    var variantId: String? = null
                    while (jsonReader.hasNext()) {
                        when (jsonReader.nextName()) {
                            "variantId" -> {
                                variantId = jsonReader.nextString() ?: throw NullPointerException("Null variantId")
                            }
                            "rolloutId" -> {
                                rolloutId = jsonReader.nextString() ?: throw NullPointerException("Null rolloutId")
                            }
                            else -> jsonReader.skipValue()
                        }
                    }
                    jsonReader.endObject()
                    // For example, an object with only variantId produces the message "Missing
                    // required properties: rolloutId".
                    if (rolloutId == null || variantId == null) {
                        val sb = StringBuilder()
                        if (rolloutId == null) sb.append(" rolloutId")
                        if (variantId == null) sb.append(" variantId")
                        throw IllegalStateException(e_2.d("Missing required properties:", sb))
                    }
                    // The pair is stored only after both ids are known to be non-null.
                    builder.a = w_2(rolloutId, variantId)
                }
                "parameterValue" -> {
                    builder.c = jsonReader.nextString() ?: throw NullPointerException("Null parameterValue")
                }
                else -> jsonReader.skipValue()
            }
        }
        // Consumes the closing brace so the caller's reader sits just past this object.
        jsonReader.endObject()
        return builder.a()
    }

    /**
     * Kind 0 builds a LocalConfiguration, kind 1 a TrackSelectionOverride, and any other kind an
     * ExoPlaybackException.
     */
    override fun fromBundle(bundle: Bundle): Bundleable = when (kind) {
        0 -> MediaItem.LocalConfiguration.a(bundle)
        1 -> TrackSelectionOverride.a(bundle)
        else -> ExoPlaybackException.a(bundle)
    }

    /**
     * A non-Char argument makes the cast throw.
     */
    override fun match(o: Any?): Boolean = Character.isUpperCase(o as Char)

    override fun onActivityResult(result: Any?) {
        val uri = (result as HandleFileContract.Result).uri
        // When the result carries no URI, nothing is saved.
        if (uri != null) {
            AppConfig.saveImportUri(uri.toString())
        }
    }

    override fun onBindEditText(editText: EditText) {
        // text with password variation
        editText.inputType = 129
    }

    override fun release() {
        // Kind is ignored.
        j_2.a()
    }

    /**
     * Null, empty and whitespace-only sequences all fail this filter.
     */
    override fun accept(o: Any?): Boolean = CharSequenceUtil.isNotBlank(o as CharSequence?)

    override fun createExtractors(uri: Uri, responseHeaders: Map<String, List<String>>): Array<Extractor> =
        c_2.a(this, uri, responseHeaders)
}
