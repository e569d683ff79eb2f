/*
 * The constructor builds a WorkStore for the given context. The maps and set it creates are local
 * and are dropped when construction ends, so an instance holds no fields.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;

public final class CacheInitializer {
    public CacheInitializer(Context context) {
        new WorkStore(context);
        HashMap<Object, Object> map = new HashMap<>();
        new HashSet<>();
        HashMap<Object, Object> otherMap = new HashMap<>();
        map.clear();
        otherMap.clear();
    }
}
