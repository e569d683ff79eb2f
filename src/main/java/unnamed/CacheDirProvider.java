/*
 * Returns the cache directory of the context held in AppContextHolder.applicationContext; when
 * that field is null, call() ends by throwing instead of returning a value.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public final class CacheDirProvider implements Callable {
    @Override
    public final Object call() {
        Context context = AppContextHolder.applicationContext;
        if (context != null) {
            return context.getCacheDir();
        }
        Intrinsics.l("applicationContext");
        throw null;
    }
}
