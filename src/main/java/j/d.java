package j$.adapter;

import java.nio.file.spi.FileTypeDetector;

public abstract class d {
    /**
     * Returns a new c_2 on each call.
     */
    public static FileTypeDetector a() {
        return new c_2();
    }

}
