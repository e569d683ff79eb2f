/*
 * Iterates a SmallSortedMap in two phases. It walks the entries list by index first, then moves on
 * to the overflow map's entry set, and it supports remove() in either phase.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator implements Iterator {
    public boolean nextCalled;
    public Iterator entryIterator;
    public final SmallSortedMap map;
    /**
     * Position of the last returned entry: -1 before the first next(). It keeps growing past the
     * list size while overflow entries are returned.
     */
    public int index;

    public MapEntryIterator(SmallSortedMap mt) {
        this.map = mt;
        this.index = -1;
    }

    /**
     * The overflow iterator is created on first use rather than in the constructor.
     */
    public final Iterator getEntryIterator() {
        if (this.entryIterator == null) {
            this.entryIterator = this.map.overflow.entrySet().iterator();
        }
        return this.entryIterator;
    }

    @Override
    public final boolean hasNext() {
        return this.index + 1 < this.map.entries.size() || (!this.map.overflow.isEmpty() && getEntryIterator().hasNext());
    }

    @Override
    public final Object next() {
        this.nextCalled = true;
        int next = ++this.index;
        return next < this.map.entries.size() ? (Map.Entry) this.map.entries.get(this.index) : (Map.Entry) getEntryIterator().next();
    }

    @Override
    public final void remove() {
        // Only one remove() is allowed per next(); the flag is cleared right after this check.
        if (!this.nextCalled) {
            throw new IllegalStateException("remove() was called before next()");
        }
        this.nextCalled = false;
        this.map.checkMutable();
        if (this.index >= this.map.entries.size()) {
            getEntryIterator().remove();
            return;
        }
        SmallSortedMap mt = this.map;
        int i = this.index;
        // Removing list entry i shifts later entries down, so index steps back to keep the cursor
        // aligned. With three list entries and index 1, remove deletes entry 1, and the following
        // next() returns the former entry 2, which is now at position 1.
        this.index = i - 1;
        mt.removeArrayEntry(i);
    }
}
