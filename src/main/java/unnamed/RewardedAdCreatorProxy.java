/*
 * Client-side binder proxy for a remote creator interface, whose one call marshals its arguments,
 * performs transaction 1 and returns the binder read from the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class RewardedAdCreatorProxy extends RemoteProxy {
    public RewardedAdCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.rewarded.client.IRewardedAdCreator");
    }

    public final IBinder newRewardedAd(ContextHolder2 contextHolder2, String str, RewardedAdOptions rewardedAdOptions) {
        Parcel createParcel = createParcel();
        ParcelHelper.writeStrongInterface(createParcel, contextHolder2);
        createParcel.writeString(str);
        ParcelHelper.writeStrongInterface(createParcel, rewardedAdOptions);
        // Arguments are written in a fixed order, context, string, options, then this int, and the
        // receiving side reads them back in that same order.
        createParcel.writeInt(231004000);
        createParcel = transactAndReadException(1, createParcel);
        IBinder readStrongBinder = createParcel.readStrongBinder();
        createParcel.recycle();
        return readStrongBinder;
    }
}
