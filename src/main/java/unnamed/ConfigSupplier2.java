/*
 * Resettable singleton whose get reads FlagRegistry.flags, which initialises that class, and then
 * returns a value from the measurement library.
 */
package unnamed;

import java.util.List;

public final class ConfigSupplier2 implements Resettable {
    public static final ConfigSupplier2 INSTANCE = new ConfigSupplier2();

    public final Object get() {
        List flags = FlagRegistry.flags;
        return com.google.android.gms.internal.measurement.p0.w.zza().z();
    }
}
