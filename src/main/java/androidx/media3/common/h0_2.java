package androidx.media3.common;

import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.media3.common.util.Size;

import com.google.common.base.Supplier;

/**
 * Lazily computes a placeholder state: the state with c as its surface size (0), the size of the
 * surface view c (1), or c as its playback parameters (other values).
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
                return this.b.buildUpon().setSurfaceSize((Size) this.c).build();
            case 1:
                SurfaceHolder holder = ((SurfaceView) this.c).getHolder();
                Size size = Size.ZERO;
                if (holder.getSurface().isValid()) {
                    Rect frame = holder.getSurfaceFrame();
                    size = new Size(frame.width(), frame.height());
                }
                return this.b.buildUpon().setSurfaceSize(size).build();
            default:
                return this.b.buildUpon().setPlaybackParameters((PlaybackParameters) this.c).build();
        }
    }
}
