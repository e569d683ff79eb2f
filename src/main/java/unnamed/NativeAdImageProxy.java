/*
 * Client-side Binder proxy for the remote native-ad image interface whose descriptor is handed to
 * the superclass. Each getter sends one transaction, and its code (1 to 5) selects the remote
 * method. The getter then reads a single value from the reply parcel and recycles that parcel
 * before returning.
 */
package unnamed;

import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;

public final class NativeAdImageProxy extends RemoteProxy implements AdInfoInterface {
    public NativeAdImageProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.INativeAdImage");
    }

    @Override
    public final double getAspectRatio() {
        Parcel reply = transactAndRead(3, obtainData());
        double value = reply.readDouble();
        // The value is copied out before recycle() because a recycled parcel goes back to the pool
        // and may be reused.
        reply.recycle();
        return value;
    }

    @Override
    public final int getCount() {
        Parcel reply = transactAndRead(5, obtainData());
        int value = reply.readInt();
        reply.recycle();
        return value;
    }

    @Override
    public final jt0 getVideoController() {
        return StringFormatter.readFromParcel(transactAndRead(1, obtainData()));
    }

    @Override
    public final int getType() {
        Parcel reply = transactAndRead(4, obtainData());
        int value = reply.readInt();
        reply.recycle();
        return value;
    }

    @Override
    public final Uri getUri() {
        Parcel reply = transactAndRead(2, obtainData());
        Uri uri = (Uri) ParcelHelper.readParcelable(reply, Uri.CREATOR);
        reply.recycle();
        return uri;
    }
}
