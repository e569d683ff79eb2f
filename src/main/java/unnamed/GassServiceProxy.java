/*
 * Binder proxy that ties the given IBinder to the IGassService interface descriptor.
 */
package unnamed;

import android.os.IBinder;

public final class GassServiceProxy extends RemoteProxy {
  public GassServiceProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.gass.internal.IGassService");
  }
}
