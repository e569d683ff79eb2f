/*
 * Shared INSTANCE. getMeasurementValue fetches a FlagValueSource from a static supplier on every
 * call and returns its zza() value.
 */
package unnamed;

import java.util.List;

public final class FlagsSupplier implements Resettable {

	public static final FlagsSupplier INSTANCE = new FlagsSupplier();

	@Override
	public final Object getMeasurementValue() {
		List permPrefixes = SettingsHolder.prefixes;
		return ((FlagValueSource) com.google.android.gms.internal.measurement.r1.w.h.zza()).zza();
	}

}
