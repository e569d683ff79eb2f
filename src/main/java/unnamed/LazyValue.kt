/*
 * Resolves one shared result across threads: the first caller to swap its created value into the
 * volatile field wins, and every losing or later caller adopts that stored value. Every call,
 * first or not, then passes its input and the agreed result to onResolved.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

abstract class LazyValue<T> : Transformer() {
    @Volatile
    private var _consensus: Any? = CoroutineUtils.x

    override fun transform(transformer: Any?): Any? {
        var consensus = _consensus
        if (consensus === CoroutineUtils.x) {
            // Several threads can reach this point together, so createValue may run more than
            // once, but only one result is ever stored.
            val createdConsensus = createValue(transformer)
            consensus = consensusUpdater[this]
            if (consensus === CoroutineUtils.x) {
                // Retry the swap until it succeeds or another thread has decided first
                var decided = false
                while (true) {
                    if (consensusUpdater.compareAndSet(this, CoroutineUtils.x, createdConsensus)) {
                        decided = true
                        break
                    }
                    if (consensusUpdater[this] !== CoroutineUtils.x) {
                        break
                    }
                }
                // A losing thread reads the value the winner stored, so all callers return the
                // same result.
                consensus = if (decided) createdConsensus else consensusUpdater[this]
            }
        }
        onResolved(transformer as T, consensus)
        return consensus
    }

    abstract fun onResolved(value: T, result: Any?)

    abstract fun createValue(transformer: Any?): Marker

    /**
     * A value that may be initialized later.
     */
    interface Lazy<out T> {
        val value: T

        /**
         * Returns `true` if the value has been initialized, and `false` otherwise.
         */
        fun isInitialized(): Boolean
    }

    companion object {
        val consensusUpdater: AtomicReferenceFieldUpdater<LazyValue<*>, Any> =
                AtomicReferenceFieldUpdater.newUpdater(LazyValue::class.java, Any::class.java, "_consensus")
    }
}
