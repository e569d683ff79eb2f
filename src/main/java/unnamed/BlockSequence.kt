/*
 * Each iterator() call creates a new suspended run of block whose scope and completion are the new
 * SequenceIterator.
 */
package unnamed

import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

internal class BlockSequence (private val block: suspend SequenceScope<Any?>.() -> Unit) : Sequence<Any?> {

    override fun iterator(): Iterator<Any?> {
        return SequenceIterator<Any?>().apply { nextStep = block.createCoroutineUnintercepted(this, this) }
    }
}
