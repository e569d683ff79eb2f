/*
 * Declares a closeable sink for ints, longs, doubles, strings and raw bytes, several written at
 * given offsets.
 */
package unnamed

import java.io.Closeable

interface BinaryWriter : Closeable {
    fun writeInt(value: Int)
    fun writeLong(offset: Int, value: Long)
    fun writeDouble(value: Double, offset: Int)
    fun writeString(offset: Int, value: String)
    fun writeBytes(b: ByteArray, length: Int)
}
