/*
 * Binder interface with a single one-way call that sends a notification, with its package, id and
 * tag, to a remote side channel. The Proxy writes the arguments into a Parcel in a fixed order and
 * transacts with the remote binder.
 */
package unnamed;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface NotificationSideChannel extends IInterface {
    /**
     * Replacing '$' with '.' gives the dotted name
     * "android.support.v4.app.INotificationSideChannel", which is written as the interface token.
     */
    String DESCRIPTOR = "android$support$v4$app$INotificationSideChannel".replace('$', '.');

    abstract class Stub extends Binder implements NotificationSideChannel {
        public static final int FIRST_TRANSACTION = 0;

        public static final class Proxy implements NotificationSideChannel {
            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final void notify(String packageName, int id, String tag, Notification notification) {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeString(packageName);
                    parcel.writeInt(id);
                    parcel.writeString(tag);
                    // The int 1 or 0 written before the notification tells the reader whether a
                    // Notification follows, so a null notification is written as just the 0.
                    if (notification != null) {
                        parcel.writeInt(1);
                        notification.writeToParcel(parcel, 0);
                    } else {
                        parcel.writeInt(0);
                    }
                    // Transaction code 1 is sent with no reply parcel and flag 1, which is
                    // IBinder.FLAG_ONEWAY, so the call returns without waiting for the remote
                    // side.
                    remote.transact(1, parcel, null, 1);
                } catch (RemoteException e) {
                    throw rethrowUnchecked(e);
                } finally {
                    // The parcel is recycled on every exit, including after a RemoteException.
                    parcel.recycle();
                }
            }

            // Rethrows a checked exception without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
                // The cast to T is unchecked and erased, so the original RemoteException is thrown
                // unchanged. The RuntimeException return type only lets the caller write throw.
                throw (T) thrown;
            }
        }
    }

    void notify(String packageName, int id, String tag, Notification notification);
}
