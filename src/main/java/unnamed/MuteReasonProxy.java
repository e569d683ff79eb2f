/*
 * Binder proxy that reads two strings from a remote mute reason object. Each getter sends the
 * parcel from obtainData() under its own transaction code and recycles the reply once it has read
 * the string.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class MuteReasonProxy extends RemoteProxy implements MuteReason {
    public MuteReasonProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IMuteThisAdReason");
    }

    @Override
    public final String getMuteReason() {
        // Transaction code 2 serves getMuteReason and code 1 serves getMuteReasonId; readString
        // may return null.
        Parcel reply = this.transactAndRead(2, this.obtainData());
        String reason = reply.readString();
        reply.recycle();
        return reason;
    }

    @Override
    public final String getMuteReasonId() {
        Parcel reply = this.transactAndRead(1, this.obtainData());
        String reasonId = reply.readString();
        reply.recycle();
        return reasonId;
    }
}
