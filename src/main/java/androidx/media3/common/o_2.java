package androidx.media3.common;

import androidx.media3.common.util.ListenerSet;

/**
 * Passes both positions and the reason a to a single helper; there is no switch here.
 */
public final class o_2 implements ListenerSet.Event {
    public final Player.PositionInfo c;
    public final Player.PositionInfo b;
    public final int a;

    /**
     * The first argument is stored as b and the second as c, and the helper receives them in that
     * order.
     */
    public o_2(Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int i) {
        this.a = i;
        this.b = positionInfo;
        this.c = positionInfo2;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        SimpleBasePlayer.I(this.a, this.b, this.c, (Player.Listener) obj);
    }
}
