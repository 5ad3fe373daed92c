/*
 * Defers one of two SimpleBasePlayer computations that take state b and flag c. get runs j0 when a
 * is 0 and z for any other a. Nothing is cached, so each call to get runs the computation again.
 */
package androidx.media3.common;

import com.google.common.base.Supplier;

public final class k0_2 implements Supplier {
    public final boolean c;
    public final int a;
    public final SimpleBasePlayer.State b;

    public k0_2(SimpleBasePlayer.State state, boolean z, int i) {
        this.a = i;
        this.b = state;
        this.c = z;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        switch (this.a) {
            case 0:
                return SimpleBasePlayer.j0(this.b, this.c);
            default:
                return SimpleBasePlayer.z(this.b, this.c);
        }
    }
}
