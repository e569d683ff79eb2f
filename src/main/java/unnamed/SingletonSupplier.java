/*
 * Holds two shared instances; get returns the result of a static call chain in
 * com.google.android.gms.internal.measurement, and accept releases the given ReleasableResource,
 * throwing ClassCastException for any other type.
 */
package unnamed;

import java.util.List;

public final class SingletonSupplier implements Resettable, Disposable {
    public static final SingletonSupplier instance = new SingletonSupplier();
    public static final SingletonSupplier fallbackInstance = new SingletonSupplier();

    @Override
    public final Object get() {
        List list = ConfigHolder2.entries;
        return com.google.android.gms.internal.measurement.p0.w.zza().i();
    }

    @Override
    public final void accept(Object obj) {
        ((ReleasableResource) obj).release();
    }
}
