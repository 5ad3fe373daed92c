package j$.adapter;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.spi.FileTypeDetector;

final class c_2 extends FileTypeDetector {

    @Override
    public final String probeContentType(Path path) throws IOException {
        // Files.probeContentType returns null when the type cannot be determined, and IOException
        // propagates.
        return Files.probeContentType(path);
    }

}
