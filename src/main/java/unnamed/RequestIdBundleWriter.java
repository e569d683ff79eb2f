/*
 * Callback that writes a request id into a Bundle under "request_id". It picks the alternate id
 * when the USE_ALTERNATE_REQUEST_ID flag is true, and the primary id otherwise.
 */
package unnamed;

import android.os.Bundle;

public final class RequestIdBundleWriter implements ResultCallback5 {
    public final String alternateRequestId;
    public final String primaryRequestId;

    public RequestIdBundleWriter(String str, String str2) {
        this.primaryRequestId = str;
        this.alternateRequestId = str2;
    }

    @Override
    public final void onResult(Object obj) {
        Bundle bundle = (Bundle) obj;
        // The flag is read on every call, so a change applies to later results. A null flag value
        // throws when unboxed.
        if (((Boolean) AdsConfig.instance.flagStore.get(AdsFlags.USE_ALTERNATE_REQUEST_ID)).booleanValue()) {
            bundle.putString("request_id", this.alternateRequestId);
        } else {
            bundle.putString("request_id", this.primaryRequestId);
        }
    }
}
