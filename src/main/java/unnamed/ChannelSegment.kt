package unnamed

import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.internal.callUndeliveredElementCatchingException
import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.coroutines.CoroutineContext

class ChannelSegment<E>(
        id: kotlin.Long,
        prev: ChannelSegment<E>?,
        val channel: BufferedChannel<E>?,
        startingPointer: kotlin.Int
) : Segment<ChannelSegment<E>>(id, prev, startingPointer) {

    // Two entries per slot: the element at index * 2, the state at index * 2 + 1.
    val states = AtomicReferenceArray<Any?>(SEGMENT_SIZE * 2)

    override fun getSegmentSize(): kotlin.Int {
        return SEGMENT_SIZE
    }

    /**
     * Cleans the slot with the specified [index]. Indices from [SEGMENT_SIZE] on
     * address the same slots; for them an element still stored is handed to the
     * channel's undelivered-element handler.
     *
     * @param index the slot index to clean.
     */
    override fun cleanUpSlot(index: kotlin.Int, context: CoroutineContext) {
        var index = index
        // Index SEGMENT_SIZE + 3 cleans slot 3 as a receive slot. Index 3 cleans the same slot as
        // a send slot.
        val isSlotForReceive = index >= SEGMENT_SIZE
        if (isSlotForReceive) index -= SEGMENT_SIZE
        // The element is read before the loop so the handler still gets it after setElementLazy
        // clears the slot.
        val element = states[index * 2]

        cloop@ while (true) { // CAS loop
            val state = getState(index)
            when {
                // A waiter is stored: replace it by a marker and close the slot.
                (state is WaiterEvent) || (state is Receiver<*>) ->
                    if (casState(state, index, if (isSlotForReceive) BROKEN else IN_BUFFER)) {
                        setElementLazy(index, null)
                        // Send slots pass true so closing waits for buffer expansion past this
                        // cell.
                        closeSlot(index, !isSlotForReceive)
                        if (isSlotForReceive) {
                            // Handler exceptions are caught and given to handleCoroutineException
                            // with this context instead of being thrown.
                            channel!!.onUndeliveredElement?.let { onUndeliveredElement -> onUndeliveredElement.callUndeliveredElementCatchingException(element as E, null)?.let { handleCoroutineException(context, it) } }
                        }
                        break@cloop
                    }
                // The slot is already marked: only the element has to be dropped.
                state === BROKEN, state === IN_BUFFER -> {
                    setElementLazy(index, null)
                    if (isSlotForReceive) {
                        channel!!.onUndeliveredElement?.let { onUndeliveredElement -> onUndeliveredElement.callUndeliveredElementCatchingException(element as E, null)?.let { handleCoroutineException(context, it) } }
                    }
                    break@cloop
                }
                // The state is changing concurrently; read it again.
                state === RESUMING_BY_RCV, state === POISONED -> {}
                // Nothing to clean up in these states.
                state === RESUMING_BY_EB || state === INTERRUPTED ->
                    break@cloop
                state === CHANNEL_CLOSED ->
                    break@cloop
                else -> error("unexpected state: $state")
            }
        }
    }

    /**
     * Performs a CAS to the state at the specified [index].
     */
    fun casState(expect: Any?, index: kotlin.Int, update: Any?): Boolean =
        states.compareAndSet(index * 2 + 1, expect, update)

    fun getState(index: kotlin.Int): Any? =
        states[index * 2 + 1]

    /**
     * Closes the specified slot. When [send] is set, this first waits until the
     * channel's buffer end has moved past this cell and its expansion is completed.
     */
    fun closeSlot(index: kotlin.Int, send: Boolean) {
        if (send) {
            val channel = channel!!
            // Position across the whole channel. For example, segment 2, slot 5 is 2 *
            // SEGMENT_SIZE + 5.
            val globalIndex = id * SEGMENT_SIZE + index
            if (!channel.r()) {
                // Spins until the buffer end has moved past this cell.
                while (channel.j() <= globalIndex) {}
                var iteration = 0
                while (true) {
                    val updater = BufferedChannel.f
                    // After EXPAND_WAIT_ITERATIONS failed checks, it stops plain spinning and sets
                    // the pause flag.
                    if (iteration >= EXPAND_WAIT_ITERATIONS) {
                        // Spinning did not help: set the pause flag and wait for completion.
                        var flagged: kotlin.Long
                        do {
                            flagged = updater.get(channel)
                        } while (!updater.compareAndSet(channel, flagged, 4611686018427387904L + (flagged and 0x3fffffffffffffffL)))
                        while (true) {
                            val bufferEnd = channel.j()
                            val current = updater.get(channel)
                            val completed = current and 0x3fffffffffffffffL
                            val paused = (current and 0x4000000000000000L) != 0L
                            // Buffer end is read twice and must equal the completed count both
                            // times. A concurrent move forces another pass.
                            if (bufferEnd == completed && bufferEnd == channel.j()) {
                                var cleared: kotlin.Long
                                do {
                                    cleared = updater.get(channel)
                                } while (!updater.compareAndSet(channel, cleared, 0L + (cleared and 0x3fffffffffffffffL)))
                                break
                            }
                            if (!paused) {
                                // Sets the flag again if it was cleared meanwhile. A failed CAS
                                // just loops.
                                updater.compareAndSet(channel, current, completed + 4611686018427387904L)
                            }
                        }
                        break
                    }
                    val bufferEnd = channel.j()
                    if (bufferEnd == (updater.get(channel) and 0x3fffffffffffffffL) && bufferEnd == channel.j()) {
                        break
                    }
                    iteration++
                }
            }
        }
        // Runs for send and receive slots alike.
        onCellClosed()
    }

    /**
     * Sets the element to the slot with the specified [index] lazily.
     */
    fun setElementLazy(index: kotlin.Int, value: Any?) =
        states.lazySet(index * 2, value)

    /**
     * Unconditional write, unlike casState.
     */
    fun setStateValue(index: kotlin.Int, value: ObjectWrapper) =
        states.set(index * 2 + 1, value)
}
