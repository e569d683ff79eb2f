/*
 * Holds three maps from an error code to an optional set of subcodes. A nested Loader builds
 * either a fixed default classification or one map parsed from JSON. The one shared instance lives
 * privately in the companion and is created lazily, on the first Loader.getInstance call.
 */
package unnamed

import org.json.JSONObject

class RequestErrorClassification(
    val loginRecoverableCodes: HashMap<Int, Set<Int>?>?,
    val transientCodes: HashMap<Int, Set<Int>?>?,
    val otherCodes: HashMap<Int, Set<Int>?>?,
    first: String?,
    second: String?,
    third: String?
) {
    class Loader internal constructor() {
        @Synchronized
        fun getInstance(): RequestErrorClassification {
            // Synchronized so that concurrent first calls build only one default. The private
            // instance is assigned nowhere else, so once set it stays.
            if (instance == null) {
                instance = createDefault()
            }
            return instance as RequestErrorClassification
        }

        /**
         * The login-recoverable map stays null. The transient and other maps hold each code with a
         * null subcode set.
         */
        fun createDefault(): RequestErrorClassification {
            val transient_ = hashMapOf<Int, Set<Int>?>(
                2 to null,
                4 to null,
                9 to null,
                17 to null,
                341 to null
            )
            val other = hashMapOf<Int, Set<Int>?>(
                102 to null,
                190 to null,
                412 to null
            )
            return RequestErrorClassification(null, transient_, other, null, null, null)
        }

        /**
         * Returns null when items is missing or empty. Entries that are not objects, or whose code
         * is 0 or missing, are skipped, so an array holding only those yields an empty map.
         * Example: items [{code:190, subcodes:[460,0]}, {code:2, subcodes:[]}] gives {190: {460},
         * 2: null}.
         */
        fun parseErrorCodes(jsonObject: JSONObject): HashMap<Int, Set<Int>?>? {
            val jsonArray = jsonObject.optJSONArray("items")
            if (jsonArray == null || jsonArray.length() == 0) {
                return null
            }
            val result = HashMap<Int, Set<Int>?>()
            var i = 0
            val length = jsonArray.length()
            while (i < length) {
                val item = jsonArray.optJSONObject(i)
                if (item != null) {
                    val code = item.optInt("code")
                    if (code != 0) {
                        var subcodes: HashSet<Int>? = null
                        val jsonSubCodes = item.optJSONArray("subcodes")
                        if (jsonSubCodes != null && jsonSubCodes.length() > 0) {
                            subcodes = HashSet()
                            var j = 0
                            val length2 = jsonSubCodes.length()
                            while (j < length2) {
                                val subCode = jsonSubCodes.optInt(j)
                                if (subCode != 0) {
                                    subcodes.add(subCode)
                                }
                                j++
                            }
                        }
                        result[code] = subcodes
                    }
                }
                i++
            }
            return result
        }
    }

    companion object {
        private var instance: RequestErrorClassification? = null
        val loader: Loader = Loader()
    }
}
