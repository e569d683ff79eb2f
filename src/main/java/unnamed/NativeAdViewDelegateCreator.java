/*
 * Resolves a remote creator, named by its implementation class, into a binder-backed interface
 * object.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.dynamic.RemoteCreator;

public final class NativeAdViewDelegateCreator extends RemoteCreator
{
    public NativeAdViewDelegateCreator() {
        super("com.google.android.gms.ads.NativeAdViewDelegateCreatorImpl");
    }

    @Override
    public final Object a(final IBinder binder) {
        BinderSignalService mv;
        // A null binder gives null. A local object under that descriptor that implements
        // BinderSignalService is returned as is, and any other binder is wrapped in a
        // NativeAdViewDelegateCreatorProxy.
        if (binder == null) {
            mv = null;
        }
        else {
            final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegateCreator");
            if (queryLocalInterface instanceof BinderSignalService) {
                mv = (BinderSignalService)queryLocalInterface;
            }
            else {
                mv = new NativeAdViewDelegateCreatorProxy(binder);
            }
        }
        return mv;
    }
}
