package unnamed

import com.facebook.share.model.CameraEffectArguments
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object BundleJsonConverter {
    /**
     * Lookups use the value's exact runtime class; a class with no entry makes toJSONObject throw
     * IllegalArgumentException.
     */
    val serializers = HashMap<Class<*>, ValueWriter>()

    /**
     * Converts a [com.facebook.share.model.CameraEffectArguments] into a JavaScript object (in the form of a [org.json.JSONObject]).
     * Can throw if there are nested bundles, nested arrays, or any illegal value is being put into a bundle.
     * @param arguments the CameraEffectArguments to convert
     * @return a JSONObject representing the Bundle.
     * @throws JSONException if the arguments can't be converted
     */
    @Throws(JSONException::class)
    fun toJSONObject(arguments: CameraEffectArguments?): JSONObject? {
        // Null arguments give null, not an empty object.
        if (arguments == null) {
            return null
        }
        val json = JSONObject()
        val keys = arguments?.params?.keySet() ?: setOf()
        for (key in keys) {
            // Null values are skipped, so their keys are absent from the JSON.
            val value = arguments?.params?.get(key) ?: continue
            val writer = serializers[value.javaClass]
                ?: throw IllegalArgumentException("Unsupported type: " + value.javaClass)
            writer.put(json, key, value)
        }
        return json
    }

    init {
        serializers[String::class.java] = object : ValueWriter {
            @Throws(JSONException::class)
            override fun put(json: JSONObject, key: String, value: Any?) {
                json.put(key, value)
            }
        }
        // Each string is copied into a new JSONArray under the same key.
        serializers[Array<String>::class.java] = object : ValueWriter {
            @Throws(JSONException::class)
            override fun put(json: JSONObject, key: String, value: Any?) {
                val array = JSONArray()
                for (s in value as Array<String>) {
                    array.put(s)
                }
                json.put(key, array)
            }
        }
        serializers[JSONArray::class.java] = object : ValueWriter {
            @Throws(JSONException::class)
            override fun put(json: JSONObject, key: String, value: Any?) {
                // Registered only so JSONArray values fail with a specific message.
                throw IllegalArgumentException("JSONArray's are not supported in bundles.")
            }
        }
    }

    interface ValueWriter {
        @Throws(JSONException::class)
        fun put(json: JSONObject, key: String, value: Any?)
    }
}
