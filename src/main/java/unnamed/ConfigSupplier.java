/*
 * Singleton Resettable whose reset returns a flag read from a measurement config held in a Google
 * measurement holder.
 */
package unnamed;

import java.util.List;

public final class ConfigSupplier implements Resettable {
    public static final ConfigSupplier instance = new ConfigSupplier();

    @Override
    public final Object reset() {
        List entries = ConfigHolder2.entries;
        return ((MeasurementConfig) com.google.android.gms.internal.measurement.r0.w.h.zza()).getFlag();
    }
}
