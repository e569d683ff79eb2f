/*
 * Maps a possibly null w9 to an immediate future of AppSetIdInfoWriter, using null and -1 when the
 * input is null and the value's a and b fields otherwise.
 */
package unnamed;

import com.google.android.gms.internal.ads.n1;

public final class AdSignalsMapper implements RequestHandler2 {
    public static final AdSignalsMapper INSTANCE = new AdSignalsMapper();

    @Override
    public final AdFuture apply(Object obj) {
        w9 info = (w9)obj;
        return info == null ? n1.m(new AppSetIdInfoWriter(null, -1)) : n1.m(new AppSetIdInfoWriter(info.a, info.b));
    }
}
