/*
 * Shared singleton whose getValue reads a value through the measurement library's accessor chain
 * and returns it cast to int.
 */
package unnamed;

import java.util.List;

public final class IntFlagSupplier implements Resettable {
    public static final IntFlagSupplier INSTANCE = new IntFlagSupplier();

    @Override
    public final Object getValue() {
        final List plist = ConfigHolder2.entries;
        return (int)com.google.android.gms.internal.measurement.p0.w.zza().Q();
    }
}
