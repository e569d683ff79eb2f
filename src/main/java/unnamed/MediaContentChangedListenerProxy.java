/*
 * Remote binder proxy for the media-content-changed listener interface, named by the descriptor
 * handed to RemoteProxy.
 */
package unnamed;

import android.os.IBinder;

public final class MediaContentChangedListenerProxy extends RemoteProxy {
    public MediaContentChangedListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.IOnMediaContentChangedListener");
    }
}
