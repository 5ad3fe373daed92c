package j$.adapter;

import j$.nio.file.Path;
import j$.nio.file.spi.e_2;
import j$.nio.file.z_2;

import java.io.IOException;
import java.nio.file.Files;

final class c_2 extends e_2 {

    @Override
    public final String a(Path path) throws IOException {
        // The path is turned into a platform path first. Files.probeContentType returns null when
        // the type cannot be determined, and IOException propagates.
        return Files.probeContentType(z_2.d(path));
    }

}
