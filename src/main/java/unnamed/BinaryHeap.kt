/*
 * Keeps delayed tasks in an array-backed binary min-heap ordered by compareTo, where slot k has
 * its children at 2k+1 and 2k+2. push appends a node and sifts it up. removeAtIndex fills the gap
 * with the last element and sifts that element up or down. swap keeps each element's index equal
 * to its slot, so a task can be removed by position.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.EventLoopImplBase
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

open class BinaryHeap<T> where T : ResultListener, T : Comparable<T> {
    var items: Array<T?>? = null

    @Volatile
    private var _size: Int = 0

    @Suppress("UNCHECKED_CAST")
    fun push(node: EventLoopImplBase.DelayedTask) {
        node.heap = this as EventLoopImplBase.DelayedTaskQueue
        var item = items
        // Storage starts at four slots and doubles when full: 4, then 8, then 16.
        if (item == null) {
            item = arrayOfNulls<ResultListener>(4) as Array<T?>
            items = item
        } else if (size() >= item.size) {
            item = item.copyOf(size() * 2)
            items = item
        }
        val i = size()
        // The count grows before the node goes into slot i, the old size. index is set before
        // siftUp so every swap keeps it current.
        SIZE_UPDATER.set(this, i + 1)
        item!![i] = node as T
        node.index = i
        siftUp(i)
    }

    fun size(): Int {
        return SIZE_UPDATER.get(this)
    }

    fun removeAtIndex(index: Int): T {
        val array = items!!
        SIZE_UPDATER.set(this, size() - 1)
        // Removing the last slot needs no reordering. Otherwise the last element moves into index
        // and goes up if it is smaller than its parent (index 1 has parent 0), else down toward
        // its smaller child.
        if (index < size()) {
            swap(index, size())
            val j = (index - 1) / 2
            if (index > 0 && array[index]!!.compareTo(array[j]!!) < 0) {
                swap(index, j)
                siftUp(j)
            } else {
                var current = index
                while (current * 2 + 1 < size()) {
                    var i = current * 2 + 1
                    val array2 = items!!
                    if (i + 1 < size()) {
                        val item0 = array2[i + 1]!!
                        val item1 = array2[i]!!
                        if (item0.compareTo(item1) < 0) {
                            i++
                        }
                    }
                    val item0 = array2[current]!!
                    val item1 = array2[i]!!
                    if (item0.compareTo(item1) <= 0) {
                        break
                    }
                    swap(current, i)
                    current = i
                }
            }
        }
        val result = array[size()]!!
        // The removed element leaves the heap with index -1, and its old slot is cleared.
        result.heap = null
        result.index = -1
        array[size()] = null
        return result
    }

    fun siftUp(index: Int) {
        var idx = index
        while (true) {
            if (idx <= 0) return
            val arr = items!!
            val i = (idx - 1) / 2
            val parent = arr[i]!!
            val child = arr[idx]!!
            if (parent.compareTo(child) <= 0) return
            swap(idx, i)
            idx = i
        }
    }

    fun swap(index1: Int, index2: Int) {
        val array = items!!
        val item2 = array[index2]!!
        val item1 = array[index1]!!
        array[index1] = item2
        array[index2] = item1
        item2.index = index1
        item1.index = index2
    }

    private companion object {
        /**
         * The updater finds _size by name and needs it to be a volatile int, so renaming that
         * field fails when this object is created.
         */
        val SIZE_UPDATER: AtomicIntegerFieldUpdater<BinaryHeap<*>> =
            AtomicIntegerFieldUpdater.newUpdater(BinaryHeap::class.java, "_size")
    }
}
