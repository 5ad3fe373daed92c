/*
 * Accepts non-directory files whose name contains a match of pattern anywhere, since find() is
 * used; e.g. \.txt accepts a.txt.bak. Null files are rejected, and a null pattern accepts every
 * file.
 */
package io.legado.app.utils;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PatternFileFilter implements FileFilter {

    @Override
    public final boolean accept(File it) {
        if (it == null) {
            return false;
        }
        if (it.isDirectory()) {
            return false;
        }
        Matcher matcher;
        return pattern == null || (matcher = pattern.matcher(it.getName())) == null || matcher.find();
    }

    public PatternFileFilter(Pattern pattern) {
        super();
        this.pattern = pattern;
    }

    public final Pattern pattern;

}
