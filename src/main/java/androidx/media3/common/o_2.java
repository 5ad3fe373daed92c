package androidx.media3.common;

import androidx.media3.common.util.ListenerSet;

/**
 * Tells a listener of a position discontinuity from b to c for reason a; there is no switch here.
 */
public final class o_2 implements ListenerSet.Event {
    public final Player.PositionInfo c;
    public final Player.PositionInfo b;
    public final int a;

    /**
     * The first argument (the old position) is stored as b and the second (the new one) as c.
     */
    public o_2(Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int i) {
        this.a = i;
        this.b = positionInfo;
        this.c = positionInfo2;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        Player.Listener listener = (Player.Listener) obj;
        listener.onPositionDiscontinuity(this.a);
        listener.onPositionDiscontinuity(this.b, this.c, this.a);
    }
}
