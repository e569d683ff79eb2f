/*
 * Binder proxy that binds an IBinder to the remote correlation-ID provider interface descriptor.
 */
package unnamed;

import android.os.IBinder;

public final class CorrelationIdProviderProxy extends RemoteProxy {
    public CorrelationIdProviderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.ICorrelationIdProvider");
    }
}
