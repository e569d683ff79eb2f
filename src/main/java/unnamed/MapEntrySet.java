/*
 * Presents a SortedEntryMap as a set of its entries. Size, clear and iteration go straight to the
 * map, and membership means the map holds the entry's key with an equal value, which add and
 * remove test before changing the map.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class MapEntrySet extends AbstractSet {
    public final SortedEntryMap map;

    public MapEntrySet(SortedEntryMap field) {
        this.map = field;
    }

    @Override
    public final Iterator iterator() {
        return new MapEntryIterator(this.map);
    }

    @Override
    public final int size() {
        return this.map.size();
    }

    @Override
    public final boolean contains(Object o) {
        Map.Entry entry = (Map.Entry) o;
        Object obj = this.map.get(entry.getKey());
        Object value = entry.getValue();
        // Identical references, including both null, count as a match; otherwise equals decides,
        // and a null map value never matches a non-null one.
        if (obj != value) {
            return obj != null && obj.equals(value);
        } else {
            return true;
        }
    }

    @Override
    public final boolean add(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        // Adds only when no equal mapping is present; the key must be Comparable, or the cast
        // throws.
        if (contains(entry)) {
            return false;
        } else {
            this.map.putInternal((Comparable) entry.getKey(), entry.getValue());
            return true;
        }
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean remove(Object o) {
        Map.Entry entry = (Map.Entry) o;
        if (!contains(entry)) {
            return false;
        } else {
            this.map.remove(entry.getKey());
            return true;
        }
    }
}
