package j$.adapter;

import java.net.URI;
import java.nio.file.FileSystems;
import java.nio.file.spi.FileSystemProvider;

/**
 * Holds the one provider chosen when this class is loaded; a() hands out that same instance.
 */
public abstract class b {

    private static final FileSystemProvider a;

    static {
        a = FileSystems.getDefault().provider();

        // Called once during class initialisation, before a() can return the provider to any
        // caller.
        a.getFileSystem(URI.create("file:///"));
    }

    public static FileSystemProvider a() {
        return a;
    }

}
