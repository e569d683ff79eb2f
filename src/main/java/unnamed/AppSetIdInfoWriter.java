/*
 * Adds the app set ID and its scope to a JSON request object under "pii" as "pvid" and "pvid_s",
 * unless the ID is null or empty or the scope is -1.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppSetIdInfoWriter implements ResultCallback5 {
    public final String appSetId;
    public final int appSetIdScope;

    public AppSetIdInfoWriter(String appSetId, int appSetIdScope) {
        this.appSetId = appSetId;
        this.appSetIdScope = appSetIdScope;
    }

    @Override
    public final void onResult(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        String str = this.appSetId;
        if (!TextUtils.isEmpty(str)) {
            int i = this.appSetIdScope;
            if (i != -1) {
                try {
                    // A JSONException here is logged, not thrown, so the callback returns normally
                    // and "pvid" may end up set without "pvid_s".
                    JSONObject orCreateObject = JsonHelper.getOrCreateObject("pii", jSONObject);
                    orCreateObject.put("pvid", str);
                    orCreateObject.put("pvid_s", i);
                } catch (JSONException e) {
                    AppLogger.warn("Failed putting gms core app set ID info.", e);
                }
            }
        }
    }
}
