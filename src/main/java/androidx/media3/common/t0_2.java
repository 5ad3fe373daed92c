/*
 * Defers one of three calls on the stored object b, whose expected type depends on a. An a of 0
 * expects a player state, 1 expects a media source factory, and any other value expects a load
 * control.
 */
package androidx.media3.common;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.source.MediaSource;

import com.google.common.base.Supplier;

public final class t0_2 implements Supplier {
    public final int a;
    public final Object b;

    public t0_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        // If b has the wrong type for a, the ClassCastException is thrown only when get runs, not
        // at construction.
        switch (this.a) {
            case 0:
                return SimpleBasePlayer.A((SimpleBasePlayer.State) this.b);
            case 1:
                return ExoPlayer.Builder.h((MediaSource.Factory) this.b);
            default:
                return ExoPlayer.Builder.v((LoadControl) this.b);
        }
    }
}
