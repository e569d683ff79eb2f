/*
 * Fans an ad error out to a set of listeners by wrapping it in an ErrorDispatchAction and passing
 * that to the inherited dispatch.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zze;

import java.util.Set;

public final class AdCallbackList extends ListenerDispatcher implements AdCallback
{
    public AdCallbackList(final Set set) {
        super(set);
    }

    @Override
    public final void onResult(final zze error) {
        this.dispatch(new ErrorDispatchAction(0, error));
    }
}
