/*
 * Callback that receives one string key with its string value per call.
 */
package unnamed

interface KeyValueListener {
    fun onKeyValue(key: String, value: String)
}
