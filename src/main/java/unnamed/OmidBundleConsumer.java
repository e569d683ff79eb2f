/*
 * Callback that writes the stored omidVersion into the received object under the key "omid_v";
 * that object must be a Bundle or the cast fails.
 */
package unnamed;

import android.os.Bundle;

public final class OmidBundleConsumer implements ResultCallback5 {

    public final String omidVersion;

    public OmidBundleConsumer(String omidVersion) {
        this.omidVersion = omidVersion;
    }

    @Override
    public final void onResult(Object arg) {
        BundleUtils.putString("omid_v", this.omidVersion, (Bundle)arg);
    }
}
