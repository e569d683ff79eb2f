/*
 * Stateless callback that sets sdk_prefetch to true on the given Bundle; any other argument type
 * fails the cast.
 */
package unnamed;

import android.os.Bundle;

public final class PrefetchBundleWriter implements ResultCallback5 {
    public static final PrefetchBundleWriter INSTANCE = new PrefetchBundleWriter();

    @Override
    public final void onResult(Object value) {
        ((Bundle) value).putBoolean("sdk_prefetch", true);
    }
}
