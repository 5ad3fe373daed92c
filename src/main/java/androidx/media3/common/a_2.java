/*
 * Always yields an empty immutable list, whatever provider is passed.
 */
package androidx.media3.common;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class a_2 {
    public static List a(AdViewProvider adViewProvider) {
        return ImmutableList.of();
    }
}
