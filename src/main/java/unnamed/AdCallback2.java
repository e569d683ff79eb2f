/*
 * Binder callback reporting an ad impression, an ad error, or a load failure.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zze;

public interface AdCallback2 extends IInterface {
    void onAdImpression();

    void onAdError(zze adError);

    void onAdLoadFailed(int i);
}
