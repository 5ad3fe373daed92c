/*
 * Builds position suppliers. b extrapolates from a start position using elapsed realtime and a
 * speed, while a and c give a fixed position.
 */
package androidx.media3.common;

import android.os.SystemClock;

public final class d1_2 {
    static {
        SimpleBasePlayer.PositionSupplier positionSupplier = SimpleBasePlayer.PositionSupplier.ZERO;
    }

    public static SimpleBasePlayer.PositionSupplier b(final long positionMs, final float playbackSpeed) {
        // Realtime is captured once here, so elapsed time counts from the call to b and not from
        // each get.
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        return new SimpleBasePlayer.PositionSupplier() {
            @Override // androidx.media3.common.SimpleBasePlayer.PositionSupplier
            public final long get() {
                long position = positionMs;
                long startRealtime = elapsedRealtime;
                float speed = playbackSpeed;
                // Example: position 1000, speed 2.0 and 500 ms elapsed give 1000 + 1000 = 2000;
                // the product is truncated to long before the add.
                return ((long) (speed * ((float) (SystemClock.elapsedRealtime() - startRealtime)))) + position;
            }
        };
    }

    public static SimpleBasePlayer.PositionSupplier a(long positionMs) {
        return new c1_2(positionMs);
    }

    public static long c(long positionMs) {
        return positionMs;
    }
}
