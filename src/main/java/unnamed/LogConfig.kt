/*
 * Shared logging settings: a tag taken from this object's class name and a debug switch.
 */
package unnamed

object LogConfig {

    val TAG: String = LogConfig::class.java.canonicalName
    var debugEnabled = false
}
