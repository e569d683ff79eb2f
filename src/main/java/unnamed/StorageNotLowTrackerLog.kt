/*
 * Holds the StorageNotLowTracker log tag, prefixed by Logger2.tagWithPrefix, as a static field for
 * Java callers.
 */
package unnamed

object StorageNotLowTrackerLog {
    @JvmField
    val TAG = Logger2.tagWithPrefix("StorageNotLowTracker")
}
