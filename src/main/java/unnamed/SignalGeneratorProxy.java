/*
 * Binder proxy for the signal generator interface named by the descriptor string. generateSignals
 * writes the wrapped object, the request and the callback into a parcel in that order, then passes
 * the parcel to send with code 1.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzbyj;

public final class SignalGeneratorProxy extends RemoteProxy implements SignalGenerator {
    public SignalGeneratorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.signals.ISignalGenerator");
    }

    @Override
    public final void generateSignals(WrappedObject wrappedObject, zzbyj signalRequest, SignalCallback signalCallback) {
        Parcel data = obtainParcel();
        ParcelHelper.writeInterface(data, wrappedObject);
        ParcelHelper.writeParcelable(data, signalRequest);
        ParcelHelper.writeInterface(data, signalCallback);
        send(1, data);
    }
}
