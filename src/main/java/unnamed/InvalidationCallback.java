/*
 * Binder interface that carries arrays of invalidated table names between processes. Stub is the
 * receiving side: a subclass implements onTablesInvalidated, and onTransact unpacks transaction
 * code 1 into that call. Proxy is the sending side: it wraps a remote IBinder and writes the same
 * layout, the interface token followed by the string array, into a one-way code 1 transaction.
 * Both sides must agree on DESCRIPTOR, on the code and on the field order, because the receiver
 * reads the parcel in exactly the order the sender wrote it.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface InvalidationCallback extends IInterface {
    void onTablesInvalidated(String[] tableNames);

    public abstract static class Stub extends Binder implements InvalidationCallback {
        private static final String DESCRIPTOR = "androidx.room.IMultiInstanceInvalidationCallback";

        public Stub() {
            // Registers this object under DESCRIPTOR, so a local query for that descriptor returns
            // this object itself instead of a Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        public final IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            try {
                // Only user transaction codes carry the interface token.
                if (code >= 1 && code <= 16777215) {
                    // enforceInterface consumes the token that Proxy writes first and throws if it
                    // differs from DESCRIPTOR. Only after that is the string array read.
                    data.enforceInterface(DESCRIPTOR);
                }
                // INTERFACE_TRANSACTION is answered by writing DESCRIPTOR into the reply. Code 1
                // is the only other code handled here; every other code falls back to Binder's
                // default handling.
                if (code != IBinder.INTERFACE_TRANSACTION) {
                    if (code != 1) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    onTablesInvalidated(data.createStringArray());
                    return true;
                }
                reply.writeString(DESCRIPTOR);
                return true;
            } catch (Throwable throwable) {
                // The helper never returns. The throw keyword only tells the compiler that this
                // path ends here.
                throw sneakyThrow(throwable);
            }
        }

        // Rethrows checked exceptions such as RemoteException without declaring them.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        public static final class Proxy implements InvalidationCallback {
            public final IBinder mRemote;

            public final IBinder asBinder() {
                return this.mRemote;
            }

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public final void onTablesInvalidated(String[] tableNames) {
                try {
                    Parcel data = Parcel.obtain();
                    try {
                        // The token goes first and the array second, matching the order in which
                        // Stub.onTransact reads them.
                        data.writeInterfaceToken(Stub.DESCRIPTOR);
                        data.writeStringArray(tableNames);
                        // One-way call: no reply parcel.
                        this.mRemote.transact(1, data, null, 1);
                    } finally {
                        // Recycling in finally returns the parcel to the pool even when transact
                        // throws.
                        data.recycle();
                    }
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }

            // Rethrows checked exceptions such as RemoteException without declaring them.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }
}
