/*
 * Mutable record whose defaults are timestamp -1, an empty label, empty extras and version 0.
 */
package unnamed;

import java.util.HashMap;

public final class CacheEntry2 {
    public long timestamp = -1;
    public String label = "";
    public HashMap extras = new HashMap();
    public int version = 0;
}
