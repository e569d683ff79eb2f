/*
 * Resolvable future that callers complete from outside by calling set with a value.
 */
package unnamed;

import androidx.concurrent.futures.AbstractResolvableFuture;

public final class ValueFuture<V> extends AbstractResolvableFuture<V> {

    public final boolean set(V v) {
        // h runs only when A.b returns true, and that same result is returned to the caller.
        boolean updated = AbstractResolvableFuture.A.b(this, null, v);
        if (updated) {
            AbstractResolvableFuture.h(this);
        }
        return updated;
    }
}
