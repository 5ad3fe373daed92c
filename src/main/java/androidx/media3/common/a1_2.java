/*
 * Delivers one of three listener callbacks for the stored player state b. invoke casts its
 * argument to Player.Listener and passes it, together with b, to the SimpleBasePlayer helper
 * chosen by a.
 */
package androidx.media3.common;

import androidx.media3.common.util.ListenerSet;

public final class a1_2 implements ListenerSet.Event {
    public final int a;
    public final SimpleBasePlayer.State b;

    public a1_2(SimpleBasePlayer.State state, int i) {
        this.a = i;
        this.b = state;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Values 0 and 1 each pick their own helper; every other value, negative ones included,
        // falls to e0.
        switch (this.a) {
            case 0:
                SimpleBasePlayer.Q(this.b, (Player.Listener) obj);
                return;
            case 1:
                SimpleBasePlayer.i(this.b, (Player.Listener) obj);
                return;
            default:
                SimpleBasePlayer.e0(this.b, (Player.Listener) obj);
                return;
        }
    }
}
