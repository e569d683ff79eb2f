/*
 * Holds one key-value entry of a SortedEntryMap. Entries are ordered by key through compareTo and
 * follow the Map.Entry rules for equals and hashCode, so one equals any Map.Entry with an equal
 * key and value. Every setValue asks the owning map's checkMutable first, and toString joins key,
 * "=" and value through PathUtils.concat.
 */
package unnamed;

import java.util.Map;

public final class MapNode implements Map.Entry, Comparable {
    public final SortedEntryMap owner;
    public final Comparable key;
    public Object value;

    public MapNode(SortedEntryMap sortedEntryMap, Comparable comparable, Object obj) {
        this.owner = sortedEntryMap;
        this.key = comparable;
        this.value = obj;
    }

    @Override
    public final int compareTo(Object obj) {
        MapNode mapNode = (MapNode) obj;
        // A null key on this side throws NullPointerException here, though equals and hashCode
        // accept null keys; a non-MapNode argument throws ClassCastException.
        return this.key.compareTo(mapNode.key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Object key = entry.getKey();
        Comparable obj2 = this.key;
        if (obj2 == null ? key == null : obj2.equals(key)) {
            Object obj3 = this.value;
            Object value = entry.getValue();
            if (obj3 == null ? value == null : obj3.equals(value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        Comparable comparable = this.key;
        int hashCode = comparable == null ? 0 : comparable.hashCode();
        Object obj = this.value;
        // The key hash XOR the value hash, with null counting as 0. Example: key hash 5 and value
        // hash 3 give 6.
        return hashCode ^ (obj != null ? obj.hashCode() : 0);
    }

    @Override
    public final Object setValue(Object obj) {
        int i2 = SortedEntryMap.EMPTY_INDEX;
        // checkMutable runs before the write, so if it throws, the old value stays in place.
        this.owner.checkMutable();
        Object obj2 = this.value;
        this.value = obj;
        return obj2;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.key);
        String valueOf2 = String.valueOf(this.value);
        return PathUtils.concat(valueOf, "=", valueOf2);
    }
}
