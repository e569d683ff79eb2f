package unnamed;

import java.util.ListIterator;

/**
 * An <code>Iterator</code> that does not allow its methods to mutate a collection.
 */
public abstract class UnmodifiableListIterator extends ReadOnlyIterator implements ListIterator {
    /**
     * Always throws. Deprecation warns callers at compile time.
     */
    @Deprecated
    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
