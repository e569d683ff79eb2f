/*
 * Binder interface with a single call that passes a ServiceCallbacks object together with a
 * GetServiceRequest.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.common.internal.GetServiceRequest;

public interface ServiceConnector extends IInterface {
  void initService(ServiceCallbacks callbacks, GetServiceRequest request);
}
