/*
 * Reads a Boolean flag by its key from JSON, a Bundle or SharedPreferences, each time falling back
 * to the default held by FlagBase, and writes the value to a SharedPreferences editor.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public final class BooleanFlag extends FlagBase {
    public BooleanFlag(int type, String key, Boolean defaultValue) {
        super(type, key, defaultValue);
    }

    public final Object readFromJson(JSONObject json) {
        // optBoolean returns the default when the key is absent or its value cannot be read as a
        // boolean.
        return Boolean.valueOf(json.optBoolean(this.key, ((Boolean) this.defaultValue).booleanValue()));
    }

    public final Object readFromBundle(Bundle bundle) {
        String key = this.key;
        // Bundle entries are named with the prefix com.google.android.gms.ads.flag. before the
        // key; the containment check is needed because getBoolean yields false, not this flag's
        // default, for an absent name.
        if (bundle.containsKey(key.length() != 0 ? "com.google.android.gms.ads.flag.".concat(key) : new String("com.google.android.gms.ads.flag.".toString()))) {
            String flagKey = this.key;
            return Boolean.valueOf(bundle.getBoolean(flagKey.length() != 0 ? "com.google.android.gms.ads.flag.".concat(flagKey) : new String("com.google.android.gms.ads.flag.".toString())));
        }
        return (Boolean) this.defaultValue;
    }

    public final Object readFromPreferences(SharedPreferences sharedPreferences) {
        return Boolean.valueOf(sharedPreferences.getBoolean(this.key, ((Boolean) this.defaultValue).booleanValue()));
    }

    public final void writeToPreferences(SharedPreferences.Editor editor, Object value) {
        // The value must be a Boolean; any other type throws ClassCastException and null throws
        // NullPointerException on unboxing.
        editor.putBoolean(this.key, ((Boolean) value).booleanValue());
    }
}
