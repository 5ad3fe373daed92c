/*
 * Carries an item, an int and a selector in order to deliver one listener event. Kind 0 treats c
 * as a MediaItem and the receiver as a Player.Listener; other kinds treat c as an analytics event
 * time and the receiver as an AnalyticsListener.
 */
package androidx.media3.common;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class q_2 implements ListenerSet.Event {
    public final int b;
    public final Object c;
    public final int a;

    /**
     * Argument order differs from field order: the object becomes c, the second int becomes b, and
     * the third becomes the selector a.
     */
    public q_2(Object obj, int i, int kind) {
        this.a = kind;
        this.c = obj;
        this.b = i;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int kind = this.a;
        int index = this.b;
        Object item = this.c;
        switch (kind) {
            case 0:
                SimpleBasePlayer.C((MediaItem) item, index, (Player.Listener) obj);
                return;
            default:
                DefaultAnalyticsCollector.p0((AnalyticsListener.EventTime) item, index, (AnalyticsListener) obj);
                return;
        }
    }
}
