/*
 * Accepts a directory entry only when its whole name matches the referenced pattern; the directory
 * argument is ignored. One shared instance is provided.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class ArchiveFileFilter implements FilenameFilter {
    public static final ArchiveFileFilter INSTANCE = new ArchiveFileFilter();

    @Override
    public final boolean accept(File file, String s) {
        return com.google.android.play.core.assetpacks.q.a.matcher(s).matches();
    }
}
