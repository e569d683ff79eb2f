/*
 * Loads a stored user ID from the default shared preferences once, using double-checked locking.
 * The volatile loaded flag skips the lock after the first load, and the second check under the
 * write lock stops two threads from both reading.
 */
package unnamed

import android.preference.PreferenceManager
import java.util.concurrent.locks.ReentrantReadWriteLock

object UserIdStore {
    @JvmField
    val TAG: String
    @JvmField
    val lock: ReentrantReadWriteLock
    @Volatile
    @JvmField
    var loaded: Boolean = false
    @JvmField
    var userId: String? = null

    @JvmStatic
    fun loadUserId() {

        if (!loaded) {
            var lock = lock
            lock.writeLock().lock()
            try {
                if (!loaded) {
                    val sp = PreferenceManager.getDefaultSharedPreferences(
                        AppContextHolder.getApplicationContext()
                    )
                    userId = sp.getString("com.facebook.appevents.AnalyticsUserIDStore.userID", null)
                    // This is set even when the key is absent, so a missing ID stays null and is
                    // not read again.
                    loaded = true
                }
            } finally {
                lock.writeLock().unlock()
            }
        }
    }

    init {
        TAG = UserIdStore::class.java.simpleName
        lock = ReentrantReadWriteLock()
    }
}
