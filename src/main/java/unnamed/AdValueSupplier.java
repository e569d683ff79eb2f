/*
 * A Provider2 that reads holder.response on every get, casts it to zzbub and returns its F field,
 * so later changes to response are seen.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbub;

public final class AdValueSupplier implements Provider2 {
    public final AdValueHolder holder;

    public AdValueSupplier(AdValueHolder adValueHolder) {
        holder = adValueHolder;
    }

    @Override
    public final Object get() {
        return ((zzbub) holder.response).F;
    }
}
