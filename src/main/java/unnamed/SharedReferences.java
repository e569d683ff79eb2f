/*
 * Holds two process-wide AtomicReference slots, both starting empty, for values shared across
 * threads without locks.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class SharedReferences {
    public static final AtomicReference sharedReference = new AtomicReference<>();
    public static final AtomicReference secondaryReference = new AtomicReference<>();

    static {
        new AtomicBoolean();
    }
}
