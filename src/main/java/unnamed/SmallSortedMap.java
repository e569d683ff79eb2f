/*
 * Sorted map keyed by Comparable. It holds the smallest keys, up to maxSize of them, in ascending
 * order in a list of MapNode entries, and larger keys in an overflow TreeMap. Every overflow key
 * stays above every list key: inserts past maxSize go to overflow, a full list pushes its last
 * entry there, and removals pull the smallest overflow entry back. Lookups binary-search the list
 * first and then consult overflow. makeImmutable freezes the map, after which the mutating methods
 * shown throw UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * A sorted map that keeps up to {@code maxSize} entries in a sorted list and puts the rest
 * into an overflow {@link TreeMap}.
 */
public class SmallSortedMap extends AbstractMap {

    /**
     * Set by makeImmutable and never cleared; checkMutable reads it.
     */
    public boolean isImmutable;
    /**
     * Created on the first entrySet call and reused afterwards.
     */
    public volatile MapEntrySet entrySetView;
    /**
     * Capacity of the list; a key whose sorted position is at or beyond it goes to overflow. With
     * 0, every key goes to overflow.
     */
    public final int maxSize;
    /**
     * Kept sorted ascending by key; starts as the immutable empty list and becomes an ArrayList on
     * the first new-key insert.
     */
    public List entries;

    /**
     * Both maps start as immutable empty maps; getOverflowMap replaces them with a TreeMap and its
     * descending view on first use.
     */
    public Map overflow;
    public Map overflowDescending;

    public SmallSortedMap(int arraySize){
        this.maxSize = arraySize;
        entries = Collections.emptyList();
        overflow = Collections.emptyMap();
        overflowDescending = Collections.emptyMap();
    }

    /**
     * Only the overflow maps are wrapped; the list is left as is and is guarded by the
     * checkMutable calls in the mutators.
     */
    public void makeImmutable() {
        if (!isImmutable) {
            overflow = overflow.isEmpty() ? Collections.emptyMap() :
                    Collections.unmodifiableMap(overflow);
            overflowDescending = overflowDescending.isEmpty() ? Collections.emptyMap() :
                    Collections.unmodifiableMap(overflowDescending);
            isImmutable = true;
        }
    }

    public final int getSmallSize() {
        return entries.size();
    }

    @Override
    public final void clear() {
        checkMutable();
        if (!entries.isEmpty()) {
            entries.clear();
        }
        if (!overflow.isEmpty()) {
            overflow.clear();
        }
    }

    @Override
    public final boolean containsKey(Object o) {
        // Keys must be Comparable; another type throws ClassCastException here.
        Comparable key = (Comparable) o;
        int index = binarySearch(key);
        return index >= 0 || overflow.containsKey(key);
    }

    @Override
    public final int size() {
        return entries.size() + overflow.size();
    }

    public final Object put(Object obj , Object obj2)
    {
        return putInternal((Comparable)obj , obj2);
    }

    /**
     * Returns the key's list index, or -(insertionPoint + 1) when absent. Example with keys [10,
     * 20, 30]: key 40 is above the last key and returns -(2 + 2) = -4, insertion point 3; key 15
     * narrows to low 1 and returns -2, insertion point 1.
     */
    public final int binarySearch(final Comparable key) {
        int low = 0;
        int high = entries.size() - 1;

        if (high >= 0) {
            // Check the last entry first.
            int cmp = key.compareTo(((MapNode) entries.get(high)).key);
            // A key above the last one is answered without the loop, with insertion point high +
            // 1.
            if (cmp > 0) {
                return -(high + 2);
            } else if (cmp == 0) {
                return high;
            }
        }
        while (low <= high) {
            int mid = (low + high) / 2;
            int cmp = key.compareTo(((MapNode) entries.get(mid)).key);

            if (cmp < 0) {
                high = mid - 1;
            } else if (cmp > 0) {
                low = mid + 1;
            } else {
                return mid;
            }
        }
        return -(low + 1);
    }

    public final void checkMutable() {
        if (isImmutable) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Refilling from overflow keeps the list full while overflow has entries. The refill is
     * appended because the smallest overflow key is still above every remaining list key.
     */
    public final Object removeArrayEntry(int index){
        checkMutable();
        MapNode remove = (MapNode)entries.remove(index);
        Object value = remove.value;
        if(!overflow.isEmpty())
        {
            // Move the smallest overflow entry into the freed array slot.
            Iterator iterator = getOverflowMap().entrySet().iterator();
            Map.Entry entry = (Map.Entry)iterator.next();
            entries.add(new MapNode(this , (Comparable)entry.getKey() , entry.getValue()));
            // Removes the moved entry from the TreeMap so that the key is not held in both places.
            iterator.remove();
        }
        return value;
    }

    /**
     * Turns the empty default into a TreeMap on demand; the instanceof check keeps an emptied
     * TreeMap instead of replacing it. Because it calls checkMutable, it throws after
     * makeImmutable, while get and containsKey read the overflow field directly.
     */
    public final SortedMap getOverflowMap() {
        checkMutable();
        if (overflow.isEmpty() && !(overflow instanceof TreeMap)) {
            TreeMap treeMap = new TreeMap();
            overflow = treeMap;
            overflowDescending = treeMap.descendingMap();
        }
        return (SortedMap) overflow;
    }

    public final Object get(Object obj)
    {
        Comparable key = (Comparable) obj;
        int index = binarySearch(key);
        if(index >= 0) return ((MapNode) entries.get(index)).value;
        else return overflow.get(key);
    }

    public final Set entrySet()
    {
        if(entrySetView==null) entrySetView = new MapEntrySet(this);
        return entrySetView;
    }

    /**
     * For two SmallSortedMaps with equal list lengths, compares list entries pairwise by position,
     * then compares overflow only when it holds entries. Different list lengths fall back to
     * entry-set equality, and other Map types use AbstractMap.equals.
     */
    public final boolean equals(Object obj)
    {
        if(this==obj) return true;
        else if(!(obj instanceof SmallSortedMap)) return super.equals(obj);
        else
        {
            SmallSortedMap check = (SmallSortedMap) obj;
            int size = size();
            if(size != check.size()) return false;
            int smallSize = getSmallSize();
            if(smallSize != check.getSmallSize())
            {
                return entrySet().equals(check.entrySet());
            }
            else
            {
                for(int i=0; i<smallSize; ++i)
                {
                    if(!entries.get(i).equals(check.entries.get(i))) return false;
                }
                // Sizes and list lengths match here, so smallSize != size means both maps have
                // overflow entries.
                if(smallSize != size) return overflow.equals(check.overflow);
                return true;
            }
        }
    }
    /**
     * Adds the list entries' hashes to overflow's hash, which for a TreeMap is the sum of its
     * entry hashes.
     */
    public final int hashCode()
    {
        int h = 0;
        for(int smallSize = getSmallSize(),i=0; i<smallSize; ++i)
        {
            h += entries.get(i).hashCode();
        }
        if(overflow.size() > 0) h+=overflow.hashCode();
        return h;
    }
    public final Object remove(Object key)
    {
        checkMutable();
        Comparable k = (Comparable)key;
        int index = binarySearch(k);
        // A list hit goes through removeArrayEntry so that a free slot is refilled from overflow;
        // otherwise an empty overflow returns null without a lookup.
        if(index>=0) return this.removeArrayEntry(index);
        else if (overflow.isEmpty()) return null;
        else return overflow.remove(k);
    }

    /**
     * Example with maxSize 2 and list [10, 20]: put 15 gives index -2, insertion point 1; the list
     * is full, so 20 moves to overflow and the list becomes [10, 15]. Putting 30 next gives
     * insertion point 2, equal to maxSize, so it goes straight to overflow.
     */
    public final Object putInternal(Comparable key, Object value) {
        checkMutable();
        int index = binarySearch(key);
        // For an existing key, the node's value is replaced in place and setValue's result is
        // returned; the list layout is unchanged.
        if (index >= 0) {
            MapNode node = (MapNode)entries.get(index);
            return node.setValue(value);
        }
        checkMutable();

        if (entries.isEmpty() && !(entries instanceof ArrayList)) {
            // Use an ArrayList presized to maxSize.
            entries = new ArrayList<MapNode>(maxSize);
        }
        int insertionPoint = -(index + 1);
        // The insertion point can reach maxSize only when the list is full and the key is above
        // every list key.
        if (insertionPoint >= maxSize) {
            // put directly in overflow
            return getOverflowMap().put(key, value);
        }
        // Insert kv into the array and return null.
        if (entries.size() == maxSize) {
            // Shift the last entry to overflow.
            MapNode lastEntry = (MapNode) entries.remove(maxSize - 1);
            // The evicted entry is the largest list key and still below every overflow key, so
            // ordering between the two parts holds.
            getOverflowMap().put(lastEntry.key, lastEntry.value);
        }
        // Returns null for a new key even when an entry was evicted to overflow.
        entries.add(insertionPoint, new MapNode(this, key, value));
        return null;
    }
}
