package unnamed

import java.util.ArrayList

/**
 * Observes a tracker to determine which work specs match or do not match its constraint.
 */
abstract class WorkSpecTracker<T>(val tracker: ObservedValue<T>) : su<T> {
    var mCurrentValue: T? = null
    var mListener: Listener? = null
    val mMatchingSpecs = arrayListOf<ox2>()
    val mMatchingSpecIds = arrayListOf<String>()

    abstract fun matches(spec: ox2): Boolean
    abstract fun isValid(value: T): Boolean
    override fun a(value: T) {
        mCurrentValue = value
        notifyListener(mListener, mCurrentValue)
    }

    fun setWorkSpecs(workSpecs: Iterable<ox2>) {
        mMatchingSpecs.clear()
        mMatchingSpecIds.clear()
        for (spec in workSpecs) {
            if (matches(spec)) {
                mMatchingSpecs.add(spec)
            }
        }
        for (spec in mMatchingSpecs) {
            mMatchingSpecIds.add(spec.a)
        }
        if (mMatchingSpecs.isEmpty()) tracker.removeListener(this) else {
            // Registration runs under tracker.lock. The first listener added reads the initial
            // value and activates the tracker, and a newly added listener gets the cached value at
            // once. Adding again when already registered does nothing.
            synchronized(tracker.lock) {
                if (tracker.listeners.add(this)) {
                    if (tracker.listeners.size == 1) {
                        tracker.cachedValue = tracker.readValue()
                        v31.d().a(
                            vu.a, "${tracker.javaClass.simpleName}: initial state = ${tracker.cachedValue}")
                        tracker.onActive()
                    }
                    a(tracker.cachedValue)
                }
            }
        }
        // This notifies again so the listener sees the new spec list even when no value was
        // delivered above.
        notifyListener(mListener, mCurrentValue)
    }

    fun notifyListener(listener: Listener?, value: T?) {
        // With no matching specs or no listener, nothing is sent.
        if (mMatchingSpecs.isEmpty() || listener == null) return
        // A null value, or one isValid accepts, reports onUnmatched; only a value isValid rejects
        // reports onMatched.
        if (value == null || isValid(value)) {
            listener.onUnmatched(mMatchingSpecs)
        } else {
            listener.onMatched(mMatchingSpecs)
        }
    }

    interface Listener {
        fun onMatched(workSpecs: ArrayList<ox2>)
        fun onUnmatched(workSpecs: ArrayList<ox2>)
    }
}
