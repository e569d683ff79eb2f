/*
 * Callable with two jobs chosen by mode. Mode 0 returns a user agent string. It reads a cached
 * value from preferences, using the first context when that is non-null and the second context
 * otherwise. When nothing is cached it falls back to WebSettings' default user agent, and it
 * writes that value back only to the second context's preferences. Any other mode wraps the first
 * argument, a DataSource, and the second, a String, in a SourceWrapper.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.webkit.WebSettings;

import java.util.concurrent.Callable;

public final class UserAgentCallable implements Callable {
    public final int mode;
    public final Object first;
    public final Object second;

    public UserAgentCallable(Object obj, int i, Object obj2) {
        this.mode = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object call() {
        SharedPreferences sharedPreferences;
        switch (this.mode) {
            case 0:
                Context context = (Context) this.first;
                Context context2 = (Context) this.second;
                String str = "";
                // Set to 1 only when reading from the second context's cache, so a freshly read
                // value is persisted only to that store.
                int persist = 0;
                if (context != null) {
                    AdLogger.log("Attempting to read user agent from Google Play Services.");
                    sharedPreferences = context.getSharedPreferences("admob_user_agent", 0);
                } else {
                    AdLogger.log("Attempting to read user agent from local cache.");
                    sharedPreferences = context2.getSharedPreferences("admob_user_agent", 0);
                    persist = 1;
                }
                String string = sharedPreferences.getString("user_agent", str);
                // The empty-string default makes a missing key and an empty stored value both
                // count as not cached.
                if (TextUtils.isEmpty(string)) {
                    AdLogger.log("Reading user agent from WebSettings");
                    // This always uses the second context, even when the cache was read from the
                    // first, so the second context must be non-null whenever nothing is cached.
                    string = WebSettings.getDefaultUserAgent(context2);
                    if (persist != 0) {
                        // apply writes asynchronously, so the value is returned before it reaches
                        // disk.
                        sharedPreferences.edit().putString("user_agent", string).apply();
                        AdLogger.log("Persisting user agent.");
                    }
                }
                return string;
            default:
                return new SourceWrapper(new NamedDataSource((DataSource) this.first, (String) this.second));
        }
    }
}
