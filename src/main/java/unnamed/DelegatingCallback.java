/*
 * Passes each failure to onErrorReported on the listener held by the wrapped AdCallbacks, which
 * must be an AdEventListener.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zze;

public final class DelegatingCallback extends ErrorListenerBase {
    public final AdCallbacks delegate;

    public DelegatingCallback(AdCallbacks callbacks) {
        this.delegate = callbacks;
    }

    @Override
    public final void onFailure(zze error) {
        ((AdEventListener) delegate.listener).onErrorReported(error);
    }
}
