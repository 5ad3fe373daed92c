/*
 * Delivers one of three listener callbacks for the stored state b. invoke casts its argument to
 * Player.Listener and passes it with b to h0 when a is 0, to f0 when a is 1, and to k0 for any
 * other a.
 */
package androidx.media3.common;

import androidx.media3.common.util.ListenerSet;

public final class v0_2 implements ListenerSet.Event {
    public final int a;
    public final SimpleBasePlayer.State b;

    public v0_2(SimpleBasePlayer.State state, int i) {
        this.a = i;
        this.b = state;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.a) {
            case 0:
                SimpleBasePlayer.h0(this.b, (Player.Listener) obj);
                return;
            case 1:
                SimpleBasePlayer.f0(this.b, (Player.Listener) obj);
                return;
            default:
                SimpleBasePlayer.k0(this.b, (Player.Listener) obj);
                return;
        }
    }
}
