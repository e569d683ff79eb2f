/*
 * Casts each result to JSONObject; any other type throws ClassCastException.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonResultCallback implements ResultCallback5 {
    @Override
    public final void onResult(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
    }
}
