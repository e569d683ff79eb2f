/*
 * Keeps one loader pair per ad format, built lazily from flag values in
 * AdsConfig.INSTANCE.flagStore. On a miss, loaderFor reads that format's capacity, refresh, retry
 * and three id strings into a zzfbl descriptor. It wraps the descriptor in a PreloadRequest, pairs
 * the request with an AdLoaderListener and caches the pair. Later calls for the same format return
 * the cached pair.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzfbi;
import com.google.android.gms.internal.ads.zzfbl;

import java.util.HashMap;

public final class AdLoaderCache {

    /**
     * Keyed by ad format, so there is at most one entry per format; this class never removes
     * entries.
     */
    public final HashMap<zzfbi, PairHolder> loaders = new HashMap<>();

    /**
     * Example: a first call with Rewarded builds and stores a pair, and a later Rewarded call with
     * another context or listener returns that same pair, ignoring the new arguments.
     */
    public final PairHolder loaderFor(zzfbi format, Context context, AdConfig2 adUnit, AdEventListener2 listener) {
        HashMap<zzfbi, PairHolder> map = this.loaders;
        PairHolder entry = map.get(format);
        if (entry == null) {
            zzfbl descriptor = null;
            if (format == zzfbi.Rewarded) {
                // Each branch reads the same six settings from its own format's flags, once, when
                // the entry is first built; later flag changes do not reach a cached entry.
                int capacity = (Integer) AdsConfig.INSTANCE.flagStore.read(AdsFlags.rewardedCapacity);
                int refreshTime = (Integer) AdsConfig.INSTANCE.flagStore.read(AdsFlags.rewardedRefresh);
                int retryCount = (Integer) AdsConfig.INSTANCE.flagStore.read(AdsFlags.rewardedRetry);
                String idPrimary = (String) AdsConfig.INSTANCE.flagStore.read(AdsFlags.rewardedIdPrimary);
                String idSecondary = (String) AdsConfig.INSTANCE.flagStore.read(AdsFlags.rewardedIdSecondary);
                String idTertiary = (String) AdsConfig.INSTANCE.flagStore.read(AdsFlags.rewardedIdTertiary);
                descriptor = new zzfbl(context, format, capacity, refreshTime, retryCount, idPrimary, idSecondary, idTertiary);
            } else if (format == zzfbi.Interstitial) {
                int capacity = (Integer) AdsConfig.INSTANCE.flagStore.read(AdsFlags.interstitialCapacity);
                int refreshTime = (Integer) AdsConfig.INSTANCE.flagStore.read(AdsFlags.interstitialRefresh);
                int retryCount = (Integer) AdsConfig.INSTANCE.flagStore.read(AdsFlags.interstitialRetry);
                String idPrimary = (String) AdsConfig.INSTANCE.flagStore.read(AdsFlags.interstitialIdPrimary);
                String idSecondary = (String) AdsConfig.INSTANCE.flagStore.read(AdsFlags.interstitialIdSecondary);
                String idTertiary = (String) AdsConfig.INSTANCE.flagStore.read(AdsFlags.interstitialIdTertiary);
                descriptor = new zzfbl(context, format, capacity, refreshTime, retryCount, idPrimary, idSecondary, idTertiary);
            } else if (format == zzfbi.AppOpen) {
                int capacity = (Integer) AdsConfig.INSTANCE.flagStore.read(AdsFlags.appOpenCapacity);
                int refreshTime = (Integer) AdsConfig.INSTANCE.flagStore.read(AdsFlags.appOpenRefresh);
                int retryCount = (Integer) AdsConfig.INSTANCE.flagStore.read(AdsFlags.appOpenRetry);
                String idPrimary = (String) AdsConfig.INSTANCE.flagStore.read(AdsFlags.appOpenIdPrimary);
                String idSecondary = (String) AdsConfig.INSTANCE.flagStore.read(AdsFlags.appOpenIdSecondary);
                String idTertiary = (String) AdsConfig.INSTANCE.flagStore.read(AdsFlags.appOpenIdTertiary);
                descriptor = new zzfbl(context, format, capacity, refreshTime, retryCount, idPrimary, idSecondary, idTertiary);
            }
            // The same request object goes into both the listener wrapper and the stored pair.
            PreloadRequest request = new PreloadRequest(descriptor);
            AdLoaderListener listenerWrapper = new AdLoaderListener(request, adUnit, listener);
            PairHolder created = new PairHolder(request, listenerWrapper);
            // Stored before returning, so later lookups for this format skip the flag reads.
            map.put(format, created);
            return created;
        }
        return entry;
    }
}
