/*
 * Binder proxy for the IBundleReceiver interface. Its c3 method writes a Bundle into a parcel and
 * sends it as transaction code 1.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class BundleReceiverProxy extends e33 implements ej4 {
    public BundleReceiverProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.api.internal.IBundleReceiver", 1);
    }

    @Override
    public final void c3(Bundle bundle) {
        Parcel parcel = u();
        r34.c(parcel, bundle);
        u1(1, parcel);
    }
}
