/*
 * Receives incoming binder calls for the custom-click listener interface. It unpacks an ad handle
 * and a string from the parcel and forwards them to the host's onCustomClick, writing an
 * exception-free reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class CustomClickListenerStub extends RemoteStub implements CustomClickListener {
    public CustomClickListenerStub() {
        super("com.google.android.gms.ads.internal.formats.client.IOnCustomClickListener");
    }

    @Override
    public final boolean onTransact(int i, Parcel data, Parcel reply) {
        // Only transaction code 1 is handled; any other code returns false without reading the
        // parcel.
        if (i == 1) {
            IBinder binder = data.readStrongBinder();
            CustomTemplateAd customTemplateAd;
            if (binder == null) {
                customTemplateAd = null;
            } else {
                // use the local object when in-process, otherwise a proxy
                IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
                customTemplateAd = local instanceof CustomTemplateAd ? (CustomTemplateAd) local : new CustomTemplateAdProxy(binder);
            }
            // The string is read after the binder, so the sender must write them in that order.
            String readString = data.readString();
            ParcelHelper.enforceNoDataAvail(data);
            ((CustomClickListenerHost) this).onCustomClick(customTemplateAd, readString);
            reply.writeNoException();
            return true;
        }
        return false;
    }
}
