/*
 * Callback whose action depends on mode: mode 0 merges a stored Bundle into the received Bundle,
 * and any other mode writes a stored list into the received JSONObject.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ExtrasWriter implements ResultCallback5 {
    public final int mode;
    public final Object payload;

    public ExtrasWriter(int i, Object obj) {
        this.mode = i;
        this.payload = obj;
    }

    @Override
    public final void onResult(Object obj) {
        int mode = this.mode;
        Object payload = this.payload;
        switch (mode) {
            case 0: {
                Bundle bundle = (Bundle) obj;
                Bundle extras = (Bundle) payload;
                // A null payload leaves the received bundle untouched.
                if (extras != null) {
                    bundle.putAll(extras);
                }
                return;
            }
            default: {
                JSONObject jSONObject = (JSONObject) obj;
                try {
                    // Elements are joined with commas, so a list of 12 and 34 becomes "12,34"; a
                    // failed put is only logged.
                    jSONObject.put("eid", TextUtils.join(",", (List) payload));
                } catch (JSONException unused) {
                    AdLogger.warn("Failed putting experiment ids.");
                }
                return;
            }
        }
    }
}
