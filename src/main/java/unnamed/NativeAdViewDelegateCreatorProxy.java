/*
 * Client-side Binder proxy for the native ad view delegate creator. createBinder writes three
 * wrapped objects and an int into a parcel, sends transaction code 1, and returns the binder read
 * from the reply before recycling the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class NativeAdViewDelegateCreatorProxy extends RemoteProxy implements BinderSignalService {
    public NativeAdViewDelegateCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegateCreator");
    }

    @Override
    public final IBinder createBinder(ContextHolder2 iObjectWrapper, ContextHolder2 iObjectWrapper2, ContextHolder2 iObjectWrapper3) {
        Parcel data = obtainParcel();
        // The arguments are written in the order the remote side reads them, so reordering these
        // writes changes what the service receives.
        ParcelHelper.writeInterface(data, iObjectWrapper);
        ParcelHelper.writeInterface(data, iObjectWrapper2);
        ParcelHelper.writeInterface(data, iObjectWrapper3);
        data.writeInt(231004000);
        Parcel reply = transact(1, data);
        IBinder readStrongBinder = reply.readStrongBinder();
        reply.recycle();
        return readStrongBinder;
    }
}
