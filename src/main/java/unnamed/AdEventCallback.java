/*
 * Callback interface that receives one zze value through onAdEvent.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zze;

public interface AdEventCallback extends IInterface {
    void onAdEvent(zze adError);
}
