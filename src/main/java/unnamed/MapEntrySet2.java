/*
 * Entry-set view over a ComparableKeyMap: contains, remove, clear and size go straight to the map,
 * and add inserts through putSorted.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class MapEntrySet2 extends AbstractSet<Map.Entry<Comparable, Object>> {
    public final ComparableKeyMap map;

    public MapEntrySet2(ComparableKeyMap map) {
        this.map = map;
    }

    @Override
    public final boolean add(Map.Entry<Comparable, Object> entry) {
        // Returns false without writing when the map already holds this key with an equal value.
        if (contains(entry)) {
            return false;
        }
        this.map.putSorted(entry.getKey(), entry.getValue());
        return true;
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        // A non-entry argument throws ClassCastException. Values match by identity, then by
        // equals. An entry with a null value also matches a key the map lacks, since get returns
        // null there too.
        Map.Entry entry = (Map.Entry) obj;
        Object key = entry.getKey();
        Object obj2 = this.map.get(key);
        Object value = entry.getValue();
        if (obj2 != value) {
            return obj2 != null ? obj2.equals(value) : false;
        }
        return true;
    }

    @Override
    public final Iterator<Map.Entry<Comparable, Object>> iterator() {
        return new EntryIterator(this.map);
    }

    @Override
    public final boolean remove(Object obj) {
        if (!contains(obj)) {
            return false;
        }
        this.map.remove(((Map.Entry) obj).getKey());
        return true;
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
