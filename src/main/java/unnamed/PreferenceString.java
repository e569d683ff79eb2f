/*
 * Caches one string preference. The first getValue reads it from storage's SharedPreferences under
 * key, giving null when the key is absent, and later calls return the cached value. setValue
 * writes through apply and then updates the cache.
 */
package unnamed;

import android.content.SharedPreferences;

public final class PreferenceString {
    public String cachedValue;
    public boolean isLoaded;
    public final String key;
    public final PreferenceStorage storage;

    public PreferenceString(PreferenceStorage storage, String str) {
        this.storage = storage;
        Preconditions.f(str);
        this.key = str;
    }

    public final String getValue() {
        String sharedPreferences;
        // A flag is used instead of a null check, so an absent key is read from the preferences
        // only once.
        if (!isLoaded) {
            isLoaded = true;
            sharedPreferences = storage.getPreferences().getString(key, null);
            cachedValue = sharedPreferences;
        }
        return cachedValue;
    }

    public final void setValue(String str) {
        SharedPreferences.Editor edit;
        edit = storage.getPreferences().edit();
        edit.putString(key, str);
        edit.apply();
        cachedValue = str;
    }
}
