/*
 * One class serving several callback roles, chosen by which constructor and interface method is
 * used; primary and secondary hold different objects per role and kind tags some of them.
 * onRelease removes a listener from a shared collection under its lock, applyTo forwards a named
 * message and map to a JsMessageReceiver, and getCachedValue reads a string setting through a
 * ContentResolver behind the process-wide SettingsCache.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

import kotlin.text.Regex;

public final class ProviderQueryTask implements UriListListener, TaskProvider, OutcomeCallback {

    public final int kind;

    /**
     * Meaning varies by role: a map, a SettingsReader, an activity or, for onRelease, the listener
     * to remove.
     */
    public final Object secondary;

    public final Object primary;

    public ProviderQueryTask(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void onRelease(n67 n67) {
        pk3 firebaseRemoteConfig = (pk3) this.primary;
        iy6 listener = (iy6) this.secondary;
        // The lock object f guards the collection e, so the removal must stay inside this block.
        synchronized(firebaseRemoteConfig.f) {
            firebaseRemoteConfig.e.remove(listener);
        }
    }

    public final Object getCachedValue() {
        SettingsReader reader = (SettingsReader) this.secondary;
        String key = (String) this.primary;
        ContentResolver contentResolver = reader.context.getContentResolver();
        Uri uri = SettingsCache.contentUri;
        Object version;
        String result;
        synchronized(SettingsCache.class) {
            // The first call builds the string cache and registers one SettingsObserver for the
            // content URI and its descendants.
            if(SettingsCache.stringCache == null) {
                SettingsCache.invalidated.set(false);
                SettingsCache.stringCache = new HashMap(16, 1.0f);
                SettingsCache.cacheVersion = new Object();
                contentResolver.registerContentObserver(SettingsCache.contentUri, true, new SettingsObserver());
            } else {
                // When the invalidated flag was set, every typed cache is emptied and a new
                // version token made, and the flag is reset in the same step.
                if(SettingsCache.invalidated.getAndSet(false)) {
                    SettingsCache.stringCache.clear();
                    SettingsCache.booleanCache.clear();
                    SettingsCache.intCache.clear();
                    SettingsCache.longCache.clear();
                    SettingsCache.floatCache.clear();
                    SettingsCache.cacheVersion = new Object();
                }
            }
            // The token is read under the lock because the provider query below runs outside it.
            version = SettingsCache.cacheVersion;
            result = null;
            if(SettingsCache.stringCache.containsKey(key)) {
                String cached = (String) SettingsCache.stringCache.get(key);
                // A cached null means an earlier query found no row, so null returns without
                // querying again.
                if(cached != null) {
                    result = cached;
                }
                return result;
            }
            int prefixCount = SettingsCache.prefixes.length;
        }
        Cursor cursor = contentResolver.query(SettingsCache.contentUri, null, null, new String[]{key}, null);
        // A null cursor returns null and caches nothing, so the next call queries again.
        if(cursor != null) {
            String value;
            try {
                // With no row, null is cached for the key, keeping later calls from querying until
                // the cache is reset.
                if(!cursor.moveToFirst()) {
                    synchronized(SettingsCache.class) {
                        if(version == SettingsCache.cacheVersion) {
                            SettingsCache.stringCache.put(key, null);
                        }
                    }
                    return result;
                }
                // The value comes from column 1 of the first row; the cursor is closed on every
                // path, including the early return.
                value = cursor.getString(1);
            } finally {
                cursor.close();
            }
            if(value != null && value.equals((String) null)) {
                value = null;
            }
            synchronized(SettingsCache.class) {
                // Only cache the value if the cache was not reset meanwhile
                if(version == SettingsCache.cacheVersion) {
                    SettingsCache.stringCache.put(key, value);
                }
                if(value != null) {
                    result = value;
                }
            }
        }
        return result;
    }

    @Override
    public final void applyTo(Object obj) {
        ((JsMessageReceiver) obj).receiveMessage((String) this.primary, (Map) this.secondary);
    }

    @Override
    public final void handleMessage(Object obj) {
        switch(this.kind) {
            case 1:
                CallbackResult result = (CallbackResult) obj;
                return;
            default:
                CallbackResult result2 = (CallbackResult) obj;
                return;
        }
    }

    /**
     * Role with kind 0: applyTo sends this map under the name sendMessageToNativeJs.
     */
    public ProviderQueryTask(Map map) {
        this.kind = 0;
        this.primary = "sendMessageToNativeJs";
        this.secondary = map;
    }

    public ProviderQueryTask(SettingsReader settingsReader, String str) {
        this.kind = 3;
        this.secondary = settingsReader;
        this.primary = str;
    }

    @Override
    public final void onFailure(Throwable th) {
    }

    public ProviderQueryTask(androidx.appcompat.app.c parentActivity) {
        this.kind = 5;
        this.secondary = parentActivity;
        String packageName = parentActivity.getPackageName();
        ux0.e("parentActivity.packageName", packageName);
        // The key is response_ plus the package name with dots turned to underscores and
        // lower-cased: com.Example.App becomes response_com_example_app.
        this.primary = "response_".concat(new Regex("\\.").replace(packageName, "_").toLowerCase());
    }
}
