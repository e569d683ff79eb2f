package unnamed

import android.content.Context

/**
 * Holds an observed value and notifies registered listeners when it changes.
 *
 * @param taskExecutor The task executor used to notify the listeners.
 */
abstract class ObservedValue<T>(
    context: Context,
    private val taskExecutor: DefaultTaskExecutor
) {
    private val lock = Any()

    val appContext: Context = context.applicationContext

    // The listeners and the cached value are guarded by `lock`.
    private val listeners = mutableSetOf<ConstraintListener<T>>()
    private var cachedValue: T? = null

    /**
     * Removes a listener; stops tracking once no listener is left.
     *
     * @param listener The listener to remove
     */
    @Suppress("UNCHECKED_CAST")
    fun removeListener(listener: ConstraintObserver) {
        synchronized(lock) {
            // onInactive runs only when a listener that was present is removed and the set becomes
            // empty. Removing an unknown listener does nothing.
            if ((listeners as MutableSet<Any?>).remove(listener) && listeners.isEmpty()) {
                onInactive()
            }
        }
    }

    /**
     * Stores a new value and notifies all observing listeners when it differs from the cached one.
     */
    fun setValue(value: T) {
        synchronized(lock) {
            val current = cachedValue
            // A null cache means the first value always notifies. After that, equal values are
            // ignored.
            if (current == null || current != value) {
                cachedValue = value
                // Listeners are copied under the lock, so later adds or removes do not affect the
                // main-thread task.
                val listenersCopy = listeners.toList()
                taskExecutor.mainThreadExecutor.execute(TrackerTask(listenersCopy, 0, this))
            }
        }
    }

    /**
     * @return The current value
     */
    abstract fun readValue(): T

    /**
     * Starts tracking updates.
     */
    abstract fun onActive()

    /**
     * Called when the last listener has been removed.
     */
    abstract fun onInactive()
}
