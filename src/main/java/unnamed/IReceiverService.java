/*
 * Defines a Binder call that sends one Bundle to a receiver service and gets an int back. Callers
 * obtain an implementation through Stub.asInterface, which returns the in-process object when one
 * is registered under the descriptor and otherwise a Proxy. The Proxy writes the descriptor and
 * Bundle into a Parcel, runs transaction 1 on the remote binder and reads the reply.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IReceiverService extends IInterface {
    int processBundle(Bundle bundle);

    public static abstract class Stub extends Binder implements IReceiverService {
        public static final int defaultFlag;

        static {
            defaultFlag = 0;
        }

        public static IReceiverService asInterface(IBinder iBinder) {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
            return (queryLocalInterface == null || !(queryLocalInterface instanceof IReceiverService)) ? new Proxy(iBinder) : (IReceiverService) queryLocalInterface;
        }

        public static final class Proxy implements IReceiverService {
            public final IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override // unnamed.IReceiverService
            public final int processBundle(Bundle bundle) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
                        // The 1 tells the receiving side that a Bundle follows; bundle must be
                        // non-null, since writeToParcel is called on it directly.
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                        if (!this.remote.transact(1, data, reply, 0)) {
                            int flag = Stub.defaultFlag;
                        }
                        // readException rethrows any exception the remote side wrote, so the int
                        // is read only after a successful call.
                        reply.readException();
                        return reply.readInt();
                    } finally {
                        // Both parcels are recycled on every exit path, including exceptions.
                        reply.recycle();
                        data.recycle();
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                }
            }

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return this.remote;
            }

            // Rethrows a checked exception without wrapping it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }
}
