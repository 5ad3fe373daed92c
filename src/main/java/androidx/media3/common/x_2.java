/*
 * Defers one of two SimpleBasePlayer computations on state b until get is called. An a of 0 runs
 * O, and any other value runs n.
 */
package androidx.media3.common;

import com.google.common.base.Supplier;

public final class x_2 implements Supplier {
    public final int a;
    public final SimpleBasePlayer.State b;

    public x_2(SimpleBasePlayer.State state, int i) {
        this.a = i;
        this.b = state;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        switch (this.a) {
            case 0:
                return SimpleBasePlayer.O(this.b);
            default:
                return SimpleBasePlayer.n(this.b);
        }
    }
}
