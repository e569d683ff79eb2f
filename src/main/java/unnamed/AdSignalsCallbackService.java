/*
 * Binder interface with two signal-request calls, one per request type, each answering through a
 * SignalsCallback.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.internal.ads.zzbtf;
import com.google.android.gms.internal.ads.zzbtj;

public interface AdSignalsCallbackService extends IInterface {
  void onSignalsRequest(zzbtf zzbtfVar, SignalsCallback callback);

  void onSignalsRequestV2(zzbtj zzbtjVar, SignalsCallback callback);
}
