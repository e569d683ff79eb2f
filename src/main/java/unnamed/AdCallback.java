/*
 * Single-method callback that passes one zze value, called error, to onResult.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zze;

public interface AdCallback {
    void onResult(zze error);
}
