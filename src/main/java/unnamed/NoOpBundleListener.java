/*
 * A shared stateless callback that casts each result to a Bundle and then ignores it, so a
 * non-Bundle result throws ClassCastException.
 */
package unnamed;

import android.os.Bundle;

public final class NoOpBundleListener implements ResultCallback5 {
    public static final NoOpBundleListener INSTANCE = new NoOpBundleListener();

    @Override
    public final void onResult(Object obj) {
        Bundle bundle = (Bundle) obj;
    }
}
