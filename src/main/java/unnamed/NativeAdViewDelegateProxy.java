/*
 * Client-side binder proxy for the native ad view delegate interface. Each method packs its
 * arguments into a parcel from obtainData and sends it under a fixed transaction code. getAdInfo
 * is the only method that sends with transactAndReply and decodes a handle from the returned
 * parcel with HandleReader. The others send with transactOneway and return nothing.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class NativeAdViewDelegateProxy extends RemoteProxy implements AdServiceInterface {
	@Override
	public final RemoteObjectHandle getAdInfo(String adType) {
        Parcel data = obtainData();
        data.writeString(adType);
        return HandleReader.readFromReply(transactAndReply(2, data));
    }
	
	@Override
    public final void loadAd(RemoteObjectHandle videoController, String profileDataString) {
        Parcel data = obtainData();
        // The string is written before the binder even though it is the second parameter; the
        // receiving side must read them in this order.
        data.writeString(profileDataString);
        ParcelHelper.writeBinderInterface(data, videoController);
        transactOneway(1, data);
    }

	@Override
	public final void registerListener(AdInfoService videoOptionsStub) {
        Parcel data = obtainData();
        ParcelHelper.writeBinderInterface(data, videoOptionsStub);
        transactOneway(8, data);
    }
	
	@Override
	public final void unregisterListener(RemoteObjectHandle videoController) {
        Parcel data = obtainData();
        ParcelHelper.writeBinderInterface(data, videoController);
        transactOneway(3, data);
    }
	
	@Override
	public final void onAdClosed(RemoteObjectHandle videoController) {
        Parcel data = obtainData();
        ParcelHelper.writeBinderInterface(data, videoController);
        transactOneway(7, data);
    }

	@Override
	public final void notifyEvent(ContextHolder2 contextHolder, int i) {
        Parcel data = obtainData();
        ParcelHelper.writeBinderInterface(data, contextHolder);
        // The int follows the binder, so the receiver of code 5 must read the binder first.
        data.writeInt(i);
        transactOneway(5, data);
    }
	
	@Override
	public final void destroyAd(RemoteObjectHandle videoController) {
        Parcel data = obtainData();
        ParcelHelper.writeBinderInterface(data, videoController);
        transactOneway(6, data);
    }

	@Override
	public final void pauseAd(RemoteObjectHandle videoController) {
        Parcel data = obtainData();
        ParcelHelper.writeBinderInterface(data, videoController);
        transactOneway(9, data);
    }

    public NativeAdViewDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate");
    }
}
