/*
 * Client side of a Binder interface that sends a Bundle to a remote install referrer service and
 * returns the Bundle the service replies with. The Proxy writes the interface token, a presence
 * marker and the bundle, then performs transaction 1 synchronously. Any exception reported by the
 * remote side is rethrown before the reply is read.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public interface InstallReferrerService extends IInterface {
    Bundle getInstallReferrer(Bundle bundle);

    public abstract static class Stub extends BaseBinderStub implements InstallReferrerService {
        public static final int DEFAULT_VALUE = 0;

        public static final class Proxy extends BaseBinderProxy implements InstallReferrerService {
            public Proxy(IBinder iBinder) {
                super(iBinder);
            }

            @Override
            public final Bundle getInstallReferrer(Bundle bundle) {
                try {
                    Parcel data = Parcel.obtain();
                    data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                    int flags = ParcelHelper.FLAGS;
                    // The 1 marks a non-null parcelable ahead of its contents, so bundle itself
                    // must be non-null or writeToParcel fails.
                    data.writeInt(1);
                    bundle.writeToParcel(data, 0);
                    Parcel reply = Parcel.obtain();
                    try {
                        this.remote.transact(1, data, reply, 0);
                        reply.readException();
                    } catch (RuntimeException e) {
                        // The reply is recycled here only when the call fails; on success it is
                        // recycled after the result has been read.
                        reply.recycle();
                        throw e;
                    } finally {
                        // The request parcel is recycled on every path once the transaction
                        // returns or fails.
                        data.recycle();
                    }
                    Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                    // A leading 0 in the reply means the service sent no bundle, and the method
                    // then returns null.
                    Bundle bundle2 = reply.readInt() == 0 ? null : creator.createFromParcel(reply);
                    reply.recycle();
                    return bundle2;
                } catch (Throwable thrown) {
                    // Checked exceptions such as RemoteException leave through the generic rethrow
                    // helper without a throws clause.
                    throw rethrow(thrown);
                }
            }

            // Rethrows any throwable without declaring it.
            private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
                throw (T) t;
            }
        }
    }
}
