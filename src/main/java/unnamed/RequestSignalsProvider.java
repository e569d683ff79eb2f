/*
 * Returns, through one shared instance, whatever read() yields on the object from r0.w.h.zza()
 * cast to ConfigReader.
 */
package unnamed;

import java.util.List;

public final class RequestSignalsProvider implements RequestSignalsSource {
    public static final RequestSignalsProvider instance = new RequestSignalsProvider();

    @Override
    public final Object getRequestSignals() {
        List entries = FlagRegistry.entries;
        return ((ConfigReader) com.google.android.gms.internal.measurement.r0.w.h.zza()).read();
    }
}
