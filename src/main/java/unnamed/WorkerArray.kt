/*
 * Stores values in an AtomicReferenceArray held in a volatile field and grows it when an index
 * past its end is set. getAt reads the field once and returns null past the end instead of
 * throwing. set writes in place when the index is in range. Otherwise it copies into a new array
 * of max(index + 1, twice the old size) and publishes that array by replacing the field. For
 * example, on size 4, set(5) grows it to 8 and set(9) grows it to 10.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.math.max
import kotlinx.coroutines.scheduling.CoroutineScheduler

/**
 * Array that grows to at least twice its size when an index past its end is set.
 */
class WorkerArray<T : Any>(capacity: Int) {
    @Volatile
    private var array = AtomicReferenceArray<T?>(capacity)

    val size: Int get() = array.length()

    fun getAt(index: Int): T? {
        val array = array // volatile read
        return if (index < array.length()) array.get(index) else null
    }

    @Suppress("UNCHECKED_CAST")
    operator fun set(index: Int, worker: CoroutineScheduler.b) {
        val array = this.array
        val oldSize = array.length()
        if (index < oldSize) {
            array.set(index, worker as T)
            return
        }

        val newSize = max(index + 1, oldSize * 2)
        val newInstance = AtomicReferenceArray<T?>(newSize)
        for (j in 0 until oldSize) {
            newInstance[j] = array[j]
        }

        newInstance[index] = worker as T
        this.array = newInstance
    }
}
