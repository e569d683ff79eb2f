/*
 * Binder proxy for an unconfirmed click listener: onNotify sends the URL string as transaction
 * code 1, and onComplete sends code 2 with an empty parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class UnconfirmedClickProxy extends RemoteProxy implements NotificationCallback {
	public UnconfirmedClickProxy(IBinder iBinder) {
		super(iBinder, "com.google.android.gms.ads.internal.formats.client.IUnconfirmedClickListener");
	}

	@Override
	public final void onNotify(String url) {
		Parcel obtainParcel = obtainParcel();
		obtainParcel.writeString(url);
		transact(1, obtainParcel);
	}

    @Override
    public final void onComplete() {
        transact(2, obtainParcel());
    }
}
