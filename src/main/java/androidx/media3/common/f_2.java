/*
 * Puts several unrelated callbacks behind one int selector a: creating components, reading a long
 * from a cursor, picking extractor sets, testing for lowercase characters, decoding a
 * filename-and-contents JSON object, and rebuilding bundleable objects. create, createExtractors
 * and fromBundle switch on a, so the caller must choose a to match the role it uses. apply, match
 * and read ignore a and behave the same for every instance.
 */
package androidx.media3.common;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.amr.AmrExtractor;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.ts.AdtsExtractor;

import cn.hutool.core.lang.Matcher;

import codec.Codec;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.datatransport.TransportRegistrar;

import component.ComponentContainer;
import component.ComponentFactory;

import encoding.Encoding;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import json.JsonDecoder;

import storage.SqlStore;

import util.DensityUtils;
import util.ItemPublisher;
import util.RegisteredItem;

public final class f_2 implements Bundleable.Creator, ExtractorsFactory, Matcher, SqlStore.CursorFunction,
        TextInputLayout.e_2, JsonDecoder.ObjectReader, ComponentFactory {
    // Selects which of the merged implementations answers a call.
    public final int a;

    public f_2(int i) {
        this.a = i;
    }

    @Override // component.ComponentFactory
    public final Object create(ComponentContainer container) {
        // 0 delegates to TransportRegistrar; any other value builds an ItemPublisher from every
        // registered item in the container.
        switch (this.a) {
            case 0:
                return TransportRegistrar.b(container);
            default:
                Set items = container.setOf(RegisteredItem.class);
                DensityUtils densityUtils = DensityUtils.instance;
                // Lazily creates the shared DensityUtils instance. The second null check inside
                // the lock stops two threads that both saw null from each creating one.
                if (densityUtils == null) {
                    synchronized (DensityUtils.class) {
                        densityUtils = DensityUtils.instance;
                        if (densityUtils == null) {
                            densityUtils = new DensityUtils();
                            DensityUtils.instance = densityUtils;
                        }
                    }
                }
                return new ItemPublisher(items, densityUtils);
        }
    }

    @Override // storage.SqlStore.CursorFunction
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        Encoding encoding = SqlStore.DEFAULT_ENCODING;
        // Returns null when the cursor has no further row; otherwise returns that row's first
        // column boxed as a Long.
        return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        // 2 gives AMR, 3 gives MP4, and every other value, including 0 and 1, gives ADTS.
        switch (this.a) {
            case 2:
                return AmrExtractor.a();
            case 3:
                return Mp4Extractor.b();
            default:
                return AdtsExtractor.a();
        }
    }

    @Override // cn.hutool.core.lang.Matcher
    public final boolean match(Object obj) {
        // Throws ClassCastException unless given a Character. It is true only for characters that
        // Character.isLowerCase accepts.
        return Character.isLowerCase(((Character) obj).charValue());
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public final Extractor[] createExtractors(Uri uri, Map map) {
        int i = this.a;
        // Delegates to the helper in the extractor package, passing this factory along with the
        // given uri and map.
        return androidx.media3.extractor.c_2.a(this, uri, map);
    }

    @Override // json.JsonDecoder.ObjectReader
    public final Object read(JsonReader jsonReader) throws IOException {
        Codec codec = JsonDecoder.CODEC;
        // Reads one JSON object and keeps only the filename and contents keys; the value of every
        // other key is skipped.
        jsonReader.beginObject();
        String filename = null;
        byte[] contents = null;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            if (nextName.equals("filename")) {
                String nextString = jsonReader.nextString();
                if (nextString == null) {
                    throw new NullPointerException("Null filename");
                }
                filename = nextString;
            } else if (!nextName.equals("contents")) {
                jsonReader.skipValue();
            } else {
                // Contents arrive as a Base64 string and are stored decoded. Flag 2 is
                // Base64.NO_WRAP.
                byte[] decode = Base64.decode(jsonReader.nextString(), 2);
                if (decode == null) {
                    throw new NullPointerException("Null contents");
                }
                contents = decode;
            }
        }
        jsonReader.endObject();
        // Both fields are required. If a key repeats, its later value overwrites the earlier one.
        if (filename != null && contents != null) {
            return new com.google.firebase.crashlytics.internal.model.g_2(filename, contents);
        }
        // builder collects " filename", " contents" or both for the error message, so the message
        // names every missing field.
        StringBuilder builder = new StringBuilder();
        if (filename == null) {
            builder.append(" filename");
        }
        if (contents == null) {
            builder.append(" contents");
        }
        throw new IllegalStateException(android.support.v4.media.e_2.d("Missing required properties:", builder));
    }

    @Override // androidx.media3.common.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        // 0 restores a live configuration; every other value restores a track group.
        switch (this.a) {
            case 0:
                return MediaItem.LiveConfiguration.a(bundle);
            default:
                return TrackGroup.a(bundle);
        }
    }
}
