/*
 * Delivers one of two listener callbacks for the stored state b. invoke casts its argument to
 * Player.Listener and hands it, with b, to M when a is 0 or to Y for any other a.
 */
package androidx.media3.common;

import androidx.media3.common.util.ListenerSet;

public final class l implements ListenerSet.Event {
    public final int a;
    public final SimpleBasePlayer.State b;

    public l(SimpleBasePlayer.State state, int i) {
        this.a = i;
        this.b = state;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.a) {
            case 0:
                SimpleBasePlayer.M(this.b, (Player.Listener) obj);
                return;
            default:
                SimpleBasePlayer.Y(this.b, (Player.Listener) obj);
                return;
        }
    }
}
