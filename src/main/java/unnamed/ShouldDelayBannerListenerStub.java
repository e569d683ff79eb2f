/*
 * Client-side binder proxy for the should-delay-banner-rendering listener. It writes the wrapper
 * into a parcel, sends transaction code 2 and reads the reply as an int.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class ShouldDelayBannerListenerStub extends RemoteProxy implements ShouldDelayBannerListener {
    public ShouldDelayBannerListenerStub(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.IShouldDelayBannerRenderingListener");
    }

    @Override // unnamed.ShouldDelayBannerListener
    public final boolean shouldDelayBannerRendering(ContextHolder2 wrapper) {
        Parcel obtainParcel = obtainParcel();
        ParcelWriter.write(obtainParcel, wrapper);
        Parcel transactAndReceive = transactAndReceive(2, obtainParcel);
        // Any nonzero int in the reply counts as true, and only 0 means false.
        boolean z = transactAndReceive.readInt() != 0;
        transactAndReceive.recycle();
        return z;
    }
}
