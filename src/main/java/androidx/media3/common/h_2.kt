/*
 * Provides a second set of single-method callback implementations in one class, with the
 * constructor's kind integer choosing the branch in the methods that switch on it. The methods are
 * independent of each other and share no state besides kind. The JSON parser reads a name, an
 * importance and a list of frames in any order, tracks which were seen, and builds a q_2 only when
 * all three are present.
 */
package androidx.media3.common

import android.net.Uri
import android.os.Bundle
import android.support.v4.media.e_2
import android.text.Editable
import android.util.JsonReader
import android.widget.EditText

import androidx.media3.common.util.Consumer
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheKeyFactory
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.c_2
import androidx.media3.extractor.flac.FlacExtractor
import androidx.media3.extractor.ts.TsExtractor
import androidx.preference.EditTextPreference

import appcontext.appContext

import cn.hutool.core.lang.Editor
import cn.hutool.core.lang.Filter
import cn.hutool.core.lang.Matcher
import cn.hutool.core.text.CharSequenceUtil
import cn.hutool.core.util.ArrayUtil

import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.crashlytics.internal.model.q_2
import com.google.firebase.sessions.FirebaseSessionsRegistrar

import components.ComponentContainer
import components.ComponentFactory
import reportjson.ReportJsonTransform

import io.legado.app.utils.getPrefString

import java.util.concurrent.ScheduledExecutorService

class h_2(val kind: Int) :
    Bundleable.Creator<Bundleable>,
    CacheKeyFactory,
    Consumer<Any?>,
    ExtractorsFactory,
    Filter<Any?>,
    Matcher<Any?>,
    Editor<Any?>,
    ReportJsonTransform.ObjectParser<Any?>,
    EditTextPreference.OnBindEditTextListener,
    ComponentFactory<Any?> {

    /**
     * Kind 0 ignores the container and returns the ExecutorsRegistrar.c value cast to
     * ScheduledExecutorService; other kinds use FirebaseSessionsRegistrar.c.
     */
    override fun create(t: ComponentContainer): Any? = when (kind) {
        0 -> {
            ExecutorsRegistrar.c.get() as ScheduledExecutorService
        }
        else -> FirebaseSessionsRegistrar.c(t)
    }

    /**
     * Kind is ignored; the argument must be an EventDispatcher or the cast throws.
     */
    override fun accept_2(o1: Any?) {
        (o1 as DrmSessionEventListener.EventDispatcher).drmKeysLoaded()
    }

    override fun buildCacheKey(dataSpec: DataSpec): String =
        androidx.media3.datasource.cache.a_2.a(dataSpec)

    override fun createExtractors(): Array<Extractor> = when (kind) {
        // Kind 4 yields the FLAC extractors; every other kind yields the TS extractors.
        4 -> FlacExtractor.a()
        else -> TsExtractor.a()
    }

    override fun parse(jsonReader: JsonReader): Any? {
        jsonReader.beginObject()
        var name: String? = null
        var frames: List<Any?>? = null
        // Bit 0 is set once importance is read, because 0 is both the default and a readable
        // value.
        var has = 0 // bitmask
        var importance = 0
        while (jsonReader.hasNext()) {
            when (jsonReader.nextName()) {
                "frames" -> {
                    // Each array element is parsed by the a_2(12) parser handed to parseArray.
                    frames = ReportJsonTransform.parseArray(jsonReader, androidx.constraintlayout.core.state.a_2(12))
                    if (frames == null) throw NullPointerException("Null frames")
                }
                "name" -> {
                    name = jsonReader.nextString() ?: throw NullPointerException("Null name")
                }
                "importance" -> { importance = jsonReader.nextInt(); has = has or 1 }
                else -> jsonReader.skipValue()
            }
        }
        jsonReader.endObject()

        // The result is built only when importance, name and frames were all seen.
        if (has == 1 && name != null && frames != null) {
            return q_2(name, importance, frames)
        }
        // For example, an object holding only frames produces "Missing required properties: name
        // importance".
        val sb = StringBuilder()
        if (name == null) sb.append(" name")
        if (has and 1 == 0) sb.append(" importance")
        if (frames == null) sb.append(" frames")
        throw IllegalStateException(e_2.d("Missing required properties:", sb))
    }

    override fun edit(o: Any?): Any? = ArrayUtil.d(o as String?)

    override fun fromBundle(bundle: Bundle): Bundleable = when (kind) {
        // Kind 0 restores a StreamKey; any other kind restores TrackSelectionParameters.
        0 -> StreamKey.fromBundle(bundle)
        else -> TrackSelectionParameters.fromBundle(bundle)
    }

    /**
     * Accepts any Unicode letter; a non-Char argument makes the cast throw.
     */
    override fun match(o: Any?): Boolean = Character.isLetter(o as Char)

    override fun onBindEditText(editText: EditText) {
        // Falls back to "legado" when the webDavDir preference is not set.
        val dir = appContext.getPrefString("webDavDir", "legado")
        val editable = if (dir != null) {
            Editable.Factory.getInstance().newEditable(dir)
        } else {
            // A null preference value leaves setText with null.
            null
        }
        editText.setText(editable)
    }

    /**
     * Unlike the blank check in g_2, a whitespace-only sequence passes here; only null and empty
     * sequences fail.
     */
    override fun accept(o: Any?): Boolean = CharSequenceUtil.isNotEmpty(o as CharSequence?)

    override fun createExtractors(uri: Uri, responseHeaders: Map<String, List<String>>): Array<Extractor> =
        c_2.a(this, uri, responseHeaders)
}
