/*
 * Gives out a value read from a shared source on every get, and releases instances through
 * Releasable on dispose. The class has no fields, so its two static instances act the same and
 * differ only by identity.
 */
package unnamed;

import java.util.List;

public final class ServiceSupplier implements Resettable, Disposable {

    public static final ServiceSupplier INSTANCE = new ServiceSupplier();

    public static final ServiceSupplier SECONDARY_INSTANCE = new ServiceSupplier();

    @Override
    public Object get() {
        List defaults = ListDefaults.ENTRIES;
        // Nothing is cached here: each call asks the source again and returns its value.
        return ((ValueSource) com.google.android.gms.internal.measurement.o1.w.h.zza()).value();
    }

    @Override
    public void dispose(Object instance) {
        ((Releasable) instance).release();
    }
}
