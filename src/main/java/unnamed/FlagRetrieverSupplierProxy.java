/*
 * Remote binder proxy bound to the flag-retriever-supplier interface descriptor given to
 * RemoteProxy.
 */
package unnamed;

import android.os.IBinder;

public final class FlagRetrieverSupplierProxy extends RemoteProxy {
  public FlagRetrieverSupplierProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.ads.internal.flags.IFlagRetrieverSupplierProxy");
  }
}
