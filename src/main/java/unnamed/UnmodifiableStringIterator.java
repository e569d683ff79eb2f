/*
 * Wraps the iterator of the source list's items, passing hasNext and next through with a String
 * cast, while remove always throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;

// Read-only iterator over the strings of an UnmodifiableStringList.
public final class UnmodifiableStringIterator implements Iterator {
    public final Iterator delegate;

    public UnmodifiableStringIterator(UnmodifiableStringList source) {
        this.delegate = source.items.iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        // An element that is not a String makes this cast throw ClassCastException.
        return (String) this.delegate.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
