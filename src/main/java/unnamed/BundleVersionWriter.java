/*
 * Stateless BundleWriter, shared through INSTANCE, that stores native_version as 0 in the Bundle
 * it receives.
 */
package unnamed;

import android.os.Bundle;

public final class BundleVersionWriter implements BundleWriter {
    public static final BundleVersionWriter INSTANCE = new BundleVersionWriter();
    @Override
    public final void onResult(Object obj) {
        Bundle bundle = (Bundle) obj;
        bundle.putInt("native_version", 0);
    }
}
