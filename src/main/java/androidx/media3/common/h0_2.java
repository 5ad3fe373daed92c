package androidx.media3.common;

import android.view.SurfaceView;

import androidx.media3.common.util.Size;

import com.google.common.base.Supplier;

/**
 * Lazily computes a state value through a SimpleBasePlayer helper; a selects the helper, and c
 * must match the type that helper's branch casts to.
 */
public final class h0_2 implements Supplier {
    public final int a;
    public final SimpleBasePlayer.State b;
    public final Object c;

    public h0_2(SimpleBasePlayer.State state, Object obj, int i) {
        this.a = i;
        this.b = state;
        this.c = obj;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        // Values other than 0 and 1 treat c as PlaybackParameters.
        switch (this.a) {
            case 0:
                return SimpleBasePlayer.i0(this.b, (Size) this.c);
            case 1:
                return SimpleBasePlayer.Z(this.b, (SurfaceView) this.c);
            default:
                return SimpleBasePlayer.u(this.b, (PlaybackParameters) this.c);
        }
    }
}
