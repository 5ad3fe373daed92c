/*
 * Filters a directory listing so that only regular files pass and directories are left out.
 */
package io.legado.app.ui.about;

import java.io.File;
import java.io.FileFilter;

public final class FileOnlyFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        return file.isFile();
    }
}
