/*
 * Lazily creates one process-wide instance bound to the application context. A static lock makes
 * concurrent first calls build only one instance.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Storage for sign-in shared preferences.
 */
public final class SignInCache {
    public static SignInCache instance;
    public static final ReentrantLock instanceLock = new ReentrantLock();
    public final ReentrantLock storageLock = new ReentrantLock();
    public final SharedPreferences preferences;

    public SignInCache(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the preferences file.
        this.preferences = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    public static SignInCache getInstance(Context context) {
        Preconditions.checkNotNull(context);
        ReentrantLock reentrantLock = instanceLock;
        reentrantLock.lock();
        try {
            if (instance == null) {
                // The application context is used so the singleton does not hold on to a caller's
                // activity.
                instance = new SignInCache(context.getApplicationContext());
            }
            return instance;
        } finally {
            reentrantLock.unlock();
        }
    }
}
