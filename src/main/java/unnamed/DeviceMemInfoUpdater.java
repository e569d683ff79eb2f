/*
 * Callback that stores a memory-info bundle, given at construction, under "android_mem_info" in
 * the "device" sub-bundle of the bundle passed to onResult.
 */
package unnamed;

import android.os.Bundle;

public final class DeviceMemInfoUpdater implements ResultCallback5 {

    public final Bundle memInfo;

    public DeviceMemInfoUpdater(Bundle memInfoBundle) {
        memInfo = memInfoBundle;
    }

    @Override
    public final void onResult(Object param) {
        Bundle bundle = (Bundle) param;
        Bundle device = BundleUtils.getOrCreate(bundle, "device");
        device.putBundle("android_mem_info", memInfo);

        // Storing device again keeps the parent pointing at the updated sub-bundle, whichever
        // bundle getOrCreate returned.
        bundle.putBundle("device", device);
    }

}
