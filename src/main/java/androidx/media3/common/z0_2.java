/*
 * Delivers one of three listener callbacks for the stored state b: q when a is 0, X when a is 1,
 * and D for any other value, negative ones included.
 */
package androidx.media3.common;

import androidx.media3.common.util.ListenerSet;

public final class z0_2 implements ListenerSet.Event {
    public final int a;
    public final SimpleBasePlayer.State b;

    public z0_2(SimpleBasePlayer.State state, int i) {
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
                SimpleBasePlayer.q(this.b, listener);
                return;
            case 1:
                SimpleBasePlayer.X(this.b, listener);
                return;
            default:
                SimpleBasePlayer.D(this.b, listener);
                return;
        }
    }
}
