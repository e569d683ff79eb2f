/*
 * Reads selected shared-preference values into a Bundle of signals. readPrefsToBundle walks a JSON
 * array of entries that give a bundle key "bk", a preference path "sk" and a value type "type",
 * and it copies each value that exists and has the requested type. The collector reports priority
 * 37. On get, it schedules a CollectorTask of kind 3 on the executor passed to the constructor.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PrefsSignalCollector implements SignalCollector {
    public final ExecutorService2 scheduler;
    public final Context context;

    public PrefsSignalCollector(Context context, AsyncExecutor executorService) {
        scheduler = executorService;
        this.context = context;
    }

    public static Bundle readPrefsToBundle(Context context, JSONArray prefs) {
        Bundle bundle = new Bundle();

        Object value;
        String bundleKey;
        String sharedKey;
        int type;

        String[] split;
        JSONObject jsonObject;

        for (int i = 0; i < prefs.length(); i++) {
            value = null;
            jsonObject = prefs.optJSONObject(i);
            bundleKey = jsonObject.optString("bk");
            sharedKey = jsonObject.optString("sk");
            final int BOOLEAN_TYPE = 2, INT_TYPE = 1, STRING_TYPE = 0;
            // Types are shifted up by one so that 0 can mark an unknown or missing type; for
            // example, "type":1 becomes 2. The later switch subtracts one again.
            switch (jsonObject.optInt("type", -1)) {
                case BOOLEAN_TYPE:
                    type = BOOLEAN_TYPE + 1;
                    break;
                case INT_TYPE:
                    type = INT_TYPE + 1;
                    break;
                case STRING_TYPE:
                    type = STRING_TYPE + 1;
                    break;
                default:
                    type = 0;
                    break;
            }
            if (TextUtils.isEmpty(bundleKey) || TextUtils.isEmpty(sharedKey) || type == 0) continue;

            split = sharedKey.split("/");
            // A path with more than one slash, such as "a/b/c", splits into three parts, and the
            // entry is skipped.
            if (split.length > 2 || split.length == 0) continue;

            if (split.length == 1) { // if there isn't a prefs file specified, use the default
                value = PreferenceManager.getDefaultSharedPreferences(context).getAll().get(split[0]);
            } else {
                // A "file/key" path reads the key from the named preferences file in mode 0; for
                // example, "settings/theme" reads "theme" from file "settings".
                value = context.getSharedPreferences(split[0], 0).getAll().get(split[1]);
            }
            if (value == null) continue;

            // A value whose stored type differs is dropped silently. The integer type also accepts
            // Long and Float and stores each with its own put method, so a stored 5L is added with
            // putLong.
            switch (type - 1) { // store the value only if it has the expected type
                case STRING_TYPE:
                    if (value instanceof String) {
                        bundle.putString(bundleKey, (String) value);
                    }
                    break;
                case INT_TYPE:
                    if (value instanceof Integer) {
                        bundle.putInt(bundleKey, (int) value);
                    } else if (value instanceof Long) {
                        bundle.putLong(bundleKey, (long) value);
                    } else if (value instanceof Float) {
                        bundle.putFloat(bundleKey, (float) value);
                    }
                    break;
                case BOOLEAN_TYPE:
                    if (value instanceof Boolean) {
                        bundle.putBoolean(bundleKey, (Boolean) value);
                    }
                    break;
            }
        }
        return bundle;
    }

    @Override
    public final int getPriority() {
        return 37;
    }

    @Override
    public final AdFuture get() {
        CollectorTask task = new CollectorTask(3, this);
        return scheduler.n(task);
    }
}
