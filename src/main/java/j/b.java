package j$.adapter;

import android.os.StrictMode;

import j$.desugar.sun.nio.fs.e_2;

import java.net.URI;
import java.nio.file.FileSystems;

/**
 * Holds the one provider chosen when this class is loaded; a() hands out that same instance.
 */
public abstract class b {

    private static final j$.nio.file.spi.d a;

    static {
        j$.nio.file.spi.d provider;
        if (a_2.b) {
            provider = j$.nio.file.spi.b.C(FileSystems.getDefault().provider());
        } else {
            if (a_2.c) {
                StrictMode.ThreadPolicy oldPolicy = StrictMode.getThreadPolicy();
                // The current thread's policy is widened to permit disk reads before e_2.a() runs,
                // so building the provider does not raise a StrictMode disk-read violation.
                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(oldPolicy).permitDiskReads().build());
            }
            provider = e_2.a();
        }
        a = provider;

        // Called once during class initialisation, before a() can return the provider to any
        // caller.
        a.j(URI.create("file:///"));
    }

    public static j$.nio.file.spi.d a() {
        return a;
    }

}
