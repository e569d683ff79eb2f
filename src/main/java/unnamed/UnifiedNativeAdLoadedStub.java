/*
 * Binder stub for the unified native ad loaded listener: transaction 1 unpacks a native ad binder
 * and passes it to onNativeAdLoaded, and every other code returns false.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class UnifiedNativeAdLoadedStub extends BinderBase implements UnifiedNativeAdLoadedListener {
    public UnifiedNativeAdLoadedStub() {
        super("com.google.android.gms.ads.internal.formats.client.IOnUnifiedNativeAdLoadedListener");
    }

    @Override // unnamed.BinderBase
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        if (i != 1) {
            return false;
        }
        IBinder strongBinder = parcel.readStrongBinder();
        NativeAdInterface nativeAd;
        // A null binder reaches onNativeAdLoaded as null.
        if (strongBinder == null) {
            nativeAd = null;
        } else {
            // A binder from the same process yields its local NativeAdInterface directly;
            // otherwise it is wrapped in a NativeAdProxy.
            IInterface localInterface = strongBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd");
            nativeAd = localInterface instanceof NativeAdInterface ? (NativeAdInterface) localInterface : new NativeAdProxy(strongBinder);
        }
        ParcelUtils.enforceNoDataAvail(parcel);
        onNativeAdLoaded(nativeAd);
        parcel2.writeNoException();
        return true;
    }
}
