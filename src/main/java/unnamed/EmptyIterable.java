/*
 * Iterable that returns the iterator held in Logger3.EMPTY_ITERATOR on each call.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterable implements Iterable {
    @Override
    public final Iterator iterator() {
        return Logger3.EMPTY_ITERATOR;
    }
}
