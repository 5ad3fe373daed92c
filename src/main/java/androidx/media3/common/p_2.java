/*
 * Delivers one of two listener callbacks for the stored state b: V when a is 0, and y for any
 * other a.
 */
package androidx.media3.common;

import androidx.media3.common.util.ListenerSet;

public final class p_2 implements ListenerSet.Event {
    public final int a;
    public final SimpleBasePlayer.State b;

    public p_2(SimpleBasePlayer.State state, int i) {
        this.a = i;
        this.b = state;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // The cast happens before the switch, so an argument that is not a listener throws
        // ClassCastException whatever a is.
        Player.Listener listener = (Player.Listener) obj;
        switch (this.a) {
            case 0:
                SimpleBasePlayer.V(this.b, listener);
                return;
            default:
                SimpleBasePlayer.y(this.b, listener);
                return;
        }
    }
}
