/*
 * Forwards named events to an EventLogger only when EventSettings reports logging enabled, and
 * keeps a per-key store of hashed user data. setUserData normalizes and hashes each incoming
 * value, merges it into UserDataCache's shared map as a comma-separated list of at most five
 * hashes, then serializes the whole map to JSON and hands it to the SDK executor inside a
 * KeyValueRunnable. CrashGuard wraps each stage and can make the call a no-op.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import java.util.HashMap
import kotlin.text.Regex

class AppEventLogger(val logger: EventLogger) {

    /**
     * Both secondary constructors build the EventLogger themselves; this one passes a null
     * application id.
     */
    constructor(context: Context) : this(EventLogger(context, null))

    constructor(context: Context, applicationId: String?) : this(EventLogger(context, applicationId))

    /**
     * When logging is disabled the event is dropped without any signal to the caller.
     */
    fun logEvent(parameters: Bundle?, eventName: String) {
        if (EventSettings.isLoggingEnabled()) {
            logger.logEvent(eventName, parameters)
        }
    }

    object UserDataStore {
        @JvmStatic
        fun setUserData(hashedUserData: HashMap<String, String>) {
            if (CrashGuard.isDisabled(UserDataCache::class.java)) {
                return
            }
            try {
                // The cache is initialized lazily here, so it is ready before its map is read
                // below.
                if (!UserDataCache.initialized.get()) {
                    UserDataCache.initialize()
                }
                val cached = UserDataCache.hashedUserData
                for ((key, value) in hashedUserData) {
                    // Characters up to and including space are trimmed from both ends, and only
                    // the hash of the normalized value is stored.
                    val hashed = DataUtils.hash(UserDataCache.normalize(key, value.trim { it <= ' ' }))
                    if (cached.containsKey(key)) {
                        val previous = cached[key]
                        val previousValues: Array<String> =
                            previous?.let { Regex(",").split(it, 0).toTypedArray() } ?: arrayOf()
                        val set = mutableSetOf(*previousValues)
                        if (set.contains(hashed)) {
                            return
                        }
                        val builder = StringBuilder()
                        // Example: stored "a,b" plus new hash c gives "a,b,c"; stored "a,b,c,d,e"
                        // plus x copies entries 1 to 4 and gives "b,c,d,e,x".
                        if (previousValues.isEmpty()) {
                            builder.append(hashed)
                        } else if (previousValues.size < 5) {
                            builder.append(previous)
                            builder.append(",")
                            builder.append(hashed)
                        } else {
                            // At most five values are kept per key: the oldest one is dropped
                            for (i in 1 until 5) {
                                builder.append(previousValues[i])
                                builder.append(",")
                            }
                            builder.append(hashed)
                            set.remove(previousValues[0])
                        }
                        cached[key] = builder.toString()
                    } else {
                        cached[key] = hashed
                    }
                }
                // The whole cache is serialized, not only the keys passed in this call.
                val json = DataUtils.mapToJson(cached)
                if (CrashGuard.isDisabled(UserDataCache)) {
                    return
                }
                try {
                    SdkConfig.getExecutor().execute(
                        KeyValueRunnable("com.facebook.appevents.UserDataStore.internalUserData", 1, json)
                    )
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(UserDataCache, e)
                }
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(UserDataCache::class.java, e)
            }
        }
    }

}
