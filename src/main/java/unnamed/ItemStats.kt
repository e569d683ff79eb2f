/*
 * A binary-writable item that also exposes a timestamp and a count.
 */
package unnamed

interface ItemStats<T> : BinaryWriter<T> {

    val timestamp: Long
    val count: Int
}
