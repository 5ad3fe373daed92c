package j$.adapter;

import j$.desugar.sun.nio.fs.f_2;
import j$.nio.file.spi.e_2;

public abstract class d {
    /**
     * Returns a new c_2 on each call when a_2.b is true; otherwise it returns whatever f_2.a()
     * gives.
     */
    public static e_2 a() {
        if (a_2.b)
            return new c_2();
        return f_2.a();
    }

}
