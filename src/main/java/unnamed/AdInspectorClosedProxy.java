/*
 * Forwards ad events across a binder: onAdEvent writes its zze argument with
 * ParcelUtils.writeParcelable and sends it as transaction code 1 under the interface name passed
 * to RemoteProxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;

public final class AdInspectorClosedProxy extends RemoteProxy implements AdEventCallback {
	public AdInspectorClosedProxy(IBinder iBinder) {
		super(iBinder, "com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
	}

	@Override
	public final void onAdEvent(zze adError) {
		Parcel obtainParcel = obtainParcel();
		ParcelUtils.writeParcelable(obtainParcel, adError);
		transact(1, obtainParcel);
	}
}
