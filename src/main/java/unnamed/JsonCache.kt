/*
 * Shares one thread-safe map from string keys to JSON objects.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

import org.json.JSONObject

object JsonCache {
    @JvmField
    val cache = ConcurrentHashMap<String, JSONObject>()
}
