/*
 * Empty default bodies for Player.Listener callbacks, one static method per callback. Each takes
 * the listener plus that callback's arguments and does nothing with them. Calling any of them has
 * no effect, so a listener whose callbacks land here ignores those events.
 */
package androidx.media3.common;

import androidx.annotation.Nullable;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.UnstableApi;

import java.util.List;

public final class j_2 {
    /**
     * Like every method below, it reads neither the listener nor its other arguments.
     */
    public static void A(Player.Listener listener, int i) {
    }

    public static void B(Player.Listener listener, long j) {
    }

    public static void C(Player.Listener listener, long j) {
    }

    public static void D(Player.Listener listener, boolean z) {
    }

    public static void E(Player.Listener listener, boolean z) {
    }

    public static void F(Player.Listener listener, int i, int i2) {
    }

    public static void G(Player.Listener listener, Timeline timeline, int i) {
    }

    public static void H(Player.Listener listener, TrackSelectionParameters trackSelectionParameters) {
    }

    public static void I(Player.Listener listener, Tracks tracks) {
    }

    public static void J(Player.Listener listener, VideoSize videoSize) {
    }

    public static void K(Player.Listener listener, float f) {
    }

    public static void a(Player.Listener listener, AudioAttributes audioAttributes) {
    }

    /**
     * UnstableApi marks API status only and leaves the empty body unchanged.
     */
    @UnstableApi
    public static void b(Player.Listener listener, int i) {
    }

    public static void c(Player.Listener listener, Player.Commands commands) {
    }

    public static void d(Player.Listener listener, CueGroup cueGroup) {
    }

    /**
     * Deprecated and UnstableApi mark API status only; the list goes unread like every other
     * argument.
     */
    @Deprecated
    @UnstableApi
    public static void e(Player.Listener listener, List list) {
    }

    public static void f(Player.Listener listener, DeviceInfo deviceInfo) {
    }

    public static void g(Player.Listener listener, int i, boolean z) {
    }

    /**
     * Takes the player and a set of events, yet reads neither.
     */
    public static void h(Player.Listener listener, Player player, Player.Events events) {
    }

    public static void i(Player.Listener listener, boolean z) {
    }

    public static void j(Player.Listener listener, boolean z) {
    }

    @Deprecated
    @UnstableApi
    public static void k(Player.Listener listener, boolean z) {
    }

    public static void l(Player.Listener listener, long j) {
    }

    /**
     * The media item may be null according to its annotation; a null item is accepted because
     * nothing reads it.
     */
    public static void m(Player.Listener listener, @Nullable MediaItem mediaItem, int i) {
    }

    public static void n(Player.Listener listener, MediaMetadata mediaMetadata) {
    }

    @UnstableApi
    public static void o(Player.Listener listener, Metadata metadata) {
    }

    public static void p(Player.Listener listener, boolean z, int i) {
    }

    public static void q(Player.Listener listener, PlaybackParameters playbackParameters) {
    }

    public static void r(Player.Listener listener, int i) {
    }

    public static void s(Player.Listener listener, int i) {
    }

    /**
     * This parameter carries no nullable mark, unlike the one in u below.
     */
    public static void t(Player.Listener listener, PlaybackException playbackException) {
    }

    /**
     * The exception may be null here.
     */
    public static void u(Player.Listener listener, @Nullable PlaybackException playbackException) {
    }

    @Deprecated
    @UnstableApi
    public static void v(Player.Listener listener, boolean z, int i) {
    }

    public static void w(Player.Listener listener, MediaMetadata mediaMetadata) {
    }

    @Deprecated
    @UnstableApi
    public static void x(Player.Listener listener, int i) {
    }

    /**
     * Receives the old and new positions plus an int reason, none of which are read.
     */
    public static void y(Player.Listener listener, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int i) {
    }

    /**
     * The only hook that takes no argument besides the listener.
     */
    public static void z(Player.Listener listener) {
    }
}
