/*
 * Binder proxy for the remote ad loader builder creator interface; createAdLoaderBuilder writes
 * its arguments into a parcel, performs transaction 1 and returns the binder read from the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class AdLoaderBuilderCreatorProxy extends RemoteProxy {

    public AdLoaderBuilderCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator");
    }

    public final IBinder createAdLoaderBuilder(ContextHolder2 contextHolder2, String str, AdapterCreator adapterCreator) {
        // The write order is the layout transaction 1 carries, so reordering these writes changes
        // what the receiver reads.
        Parcel data = obtainParcel();
        ParcelHelper.writeInterface(data, contextHolder2);
        data.writeString(str);
        ParcelHelper.writeInterface(data, adapterCreator);
        data.writeInt(231004000);
        Parcel reply = transactAndRead(1, data);
        IBinder readStrongBinder = reply.readStrongBinder();
        // The reply is recycled only after the binder has been read out of it.
        reply.recycle();
        return readStrongBinder;
    }
}
