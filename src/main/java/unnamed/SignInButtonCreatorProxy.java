/*
 * Binder proxy for ISignInButtonCreator. createSignInButton writes the interface token, the
 * context holder binder, a 1 and the zax parcelable, sends transaction code 2, and wraps the
 * returned binder as a VideoController.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.zax;

public final class SignInButtonCreatorProxy extends BaseBinderProxy {
  public SignInButtonCreatorProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.common.internal.ISignInButtonCreator");
  }

  public final VideoController createSignInButton(ContextHolder2 contextHolder2,
                                        zax zax) throws RemoteException {
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken(descriptor);
    int marker = ParcelHelper.DEFAULT_INT;
    data.writeStrongBinder(contextHolder2);
    // The 1 follows the usual AIDL convention of marking a non-null parcelable argument ahead of
    // its contents.
    data.writeInt(1);
    zax.writeToParcel(data, 0);
    Parcel reply = Parcel.obtain();
    try {
      remote.transact(2, data, reply, 0);
      reply.readException();
    } catch (RuntimeException e) {
      // The reply is recycled here only on failure; on success it is read after the try and
      // recycled afterwards.
      reply.recycle();
      throw e;
    } finally {
      // The request parcel is recycled whether the transaction succeeds or throws.
      data.recycle();
    }
    VideoController asInterface = VideoController.Stub.asInterface(reply.readStrongBinder());
    reply.recycle();
    return asInterface;
  }
}
