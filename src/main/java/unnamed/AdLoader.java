/*
 * Contract for an ad source that reports readiness and starts an ad load.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzl;

public interface AdLoader {

    boolean isReady();

    boolean loadAd(zzl info, String adTrackerString, Logger3 logger, AdLoadCallback callback);
}
