/*
 * Delivers one of two listener callbacks for the stored state b. invoke casts its argument to
 * Player.Listener and hands it, with b, to j when a is 0 or to g0 for any other a.
 */
package androidx.media3.common;

import androidx.media3.common.util.ListenerSet;

public final class n_2 implements ListenerSet.Event {
    public final int a;
    public final SimpleBasePlayer.State b;

    public n_2(SimpleBasePlayer.State state, int i) {
        this.a = i;
        this.b = state;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.a) {
            case 0:
                SimpleBasePlayer.j(this.b, (Player.Listener) obj);
                return;
            default:
                SimpleBasePlayer.g0(this.b, (Player.Listener) obj);
                return;
        }
    }
}
