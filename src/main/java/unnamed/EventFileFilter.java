/*
 * A filename filter that accepts any entry whose name starts with "event", case-sensitive, and
 * ignores the directory.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class EventFileFilter implements FilenameFilter {
    @Override
    public final boolean accept(File dir, String name) {
        return name.startsWith("event");
    }
}
