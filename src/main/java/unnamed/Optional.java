/*
 * Holds a value that is either absent or non-null. The no-argument constructor makes an empty
 * instance, and the one-argument constructor refuses null.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class Optional<T> {
    public final T value;

    public Optional() {
        this.value = null;
    }

    public final T get() {
        T t = this.value;
        if (t != null) {
            return t;
        }
        // Empty instances fail here, so callers should check isPresent before calling get.
        throw new NoSuchElementException("No value present");
    }

    public final boolean isPresent() {
        return this.value != null;
    }

    public Optional(T t) {
        if (t == null) {
            throw new NullPointerException("value for optional is empty.");
        }
        this.value = t;
    }
}
