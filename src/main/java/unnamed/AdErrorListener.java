/*
 * Callback that receives an ad error object through onErrorReceived; implementers decide the
 * handling.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zze;

public interface AdErrorListener {
    void onErrorReceived(zze adError);
}
