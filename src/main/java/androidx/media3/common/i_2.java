/*
 * Default metadata-entry hooks that do nothing: a and b always return null, and c leaves the
 * builder unchanged.
 */
package androidx.media3.common;

import androidx.annotation.Nullable;

public final class i_2 {
    @Nullable
    public static byte[] a(Metadata.Entry entry) {
        return null;
    }

    @Nullable
    public static Format b(Metadata.Entry entry) {
        return null;
    }

    public static void c(Metadata.Entry entry, MediaMetadata.Builder builder) {
    }
}
