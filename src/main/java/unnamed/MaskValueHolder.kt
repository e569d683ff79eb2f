/*
 * Exposes a mask and a value as two read-only integers.
 */
package unnamed

interface MaskValueHolder {
    val mask: Int
    val value: Int
}
