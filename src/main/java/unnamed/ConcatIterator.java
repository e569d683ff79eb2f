/*
 * Iterates a CachingSource by first replaying its cached list, then pulling new elements from its
 * delegate. Each pulled element is appended to the shared list, so later iterators over the same
 * source replay it without touching the delegate.
 */
package unnamed;

import java.util.Iterator;

public final class ConcatIterator implements Iterator {

    @Override
    public final boolean hasNext() {
        return index < source.items.size() || source.delegate.hasNext();
    }

    @Override
    public final Object next() {
        // Example: with items [a, b] and index 2, the else branch appends c from the delegate, and
        // the recursive call returns items.get(2), leaving index at 3.
        if (index < source.items.size()) {
            return source.items.get(index++);
        } else {
            // cache the next element from the delegate, then serve it from the list
            source.items.add(source.delegate.next());
            return next();
        }
    }

    public ConcatIterator(CachingSource cache) {
        source = cache;
        index = 0;
    }

    public final CachingSource source;
    public int index;

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
