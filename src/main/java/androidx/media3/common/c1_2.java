/*
 * Holds one fixed position a and serves it in two roles. As a position supplier it returns a
 * unchanged; as a cursor function it builds a time range running from a row's first column to a.
 */
package androidx.media3.common;

import android.database.Cursor;

import encoding.Encoding;

import storage.SqlStore;

import timing.TimeRange;

public final class c1_2 implements SimpleBasePlayer.PositionSupplier, SqlStore.CursorFunction {
    public final long a;

    public c1_2(long position) {
        this.a = position;
    }

    @Override // storage.SqlStore.CursorFunction
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        Encoding encoding = SqlStore.DEFAULT_ENCODING;
        // Steps to the next row, whose first column then becomes the range start while a becomes
        // its end.
        cursor.moveToNext();
        long start = cursor.getLong(0);
        return new TimeRange(start, this.a);
    }

    @Override // androidx.media3.common.SimpleBasePlayer.PositionSupplier
    public final long get() {
        return d1_2.c(this.a);
    }
}
