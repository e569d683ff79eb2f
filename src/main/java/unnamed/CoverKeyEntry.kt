/*
 * Reads keyed JSON entries into one shared set of key, tag and value records. Parser.parse builds
 * the entries and adds them through registryHandle. Like getKey, registryHandle returns null
 * instead of its value while CrashShield reports a crash for its owner.
 */
package unnamed

import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArraySet

class CoverKeyEntry(
    private val key: String,
    val tags: List<String>,
    val value: String
) {

    fun getKey(): String? {
        if (CrashShield.isCrashing(this)) {
            return null
        }
        return try {
            key
        } catch (e: Throwable) {
            CrashShield.handleThrowable(this, e)
            null
        }
    }

    object Parser {
        @JvmStatic
        fun parse(keysArray: JSONObject) {
            val iterator = keysArray.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                // A key whose value isn't a JSON object is skipped. A missing "k" or "v" reads as
                // an empty string, and an empty tag string skips the key.
                val valueDict = keysArray.optJSONObject(key) ?: continue
                val tagsStr = valueDict.optString("k")
                val value = valueDict.optString("v")
                if (tagsStr.isEmpty()) {
                    continue
                }
                // Tags are split on commas, so "a,b" gives [a, b]. The set compares entries by
                // identity, so parsing the same key twice adds two entries.
                registryHandle!!.add(
                    CoverKeyEntry(
                        key,
                        tagsStr.split(","),
                        value
                    )
                )
            }
        }
    }

    companion object {
        private val registry = CopyOnWriteArraySet<CoverKeyEntry>()

        @JvmStatic
        val registryHandle: CopyOnWriteArraySet<CoverKeyEntry>?
            get() {
                if (CrashShield.isCrashing(CoverKeyEntry::class.java)) {
                    return null
                }
                return try {
                    registry
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(CoverKeyEntry::class.java, e)
                    null
                }
            }
    }
}
