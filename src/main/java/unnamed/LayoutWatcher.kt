/*
 * Runs a LayoutTask on the main thread each time an activity's root view finishes a global layout
 * pass. Tracker keeps one watcher per activity hash code: attach creates and starts it, and detach
 * removes and stops it. The attached flag makes listener registration and removal happen once
 * each. Every entry point returns early while CrashShield reports a crash and hands any throwable
 * to handleThrowable.
 */
package unnamed

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

class LayoutWatcher(activity: Activity) : ViewTreeObserver.OnGlobalLayoutListener {

    /** Keeps one watcher per activity, keyed by the activity's hash code. */
    object Tracker {
        @JvmStatic
        fun attach(activity: Activity) {
            val activityId = activity.hashCode()
            // guardedInstances gives null while the class is marked crashing, and the !! then
            // throws.
            val watchers = guardedInstances()!!
            var watcher = watchers[activityId]
            if (watcher == null) {
                watcher = LayoutWatcher(activity)
                // The watcher is stored even when the crash check below skips starting it.
                watchers[activityId] = watcher
            }
            if (CrashShield.isCrashing(LayoutWatcher::class.java)) {
                return
            }
            try {
                watcher.startTracking()
            } catch (e: Throwable) {
                CrashShield.handleThrowable(LayoutWatcher::class.java, e)
            }
        }

        @JvmStatic
        fun detach(activity: Activity) {
            val activityId = activity.hashCode()
            // The map entry is removed before the crash check, so it is dropped even when stopping
            // is skipped.
            val watcher = guardedInstances()!!.remove(activityId)
            if (watcher == null || CrashShield.isCrashing(LayoutWatcher::class.java)) {
                return
            }
            try {
                watcher.stopTracking()
            } catch (e: Throwable) {
                CrashShield.handleThrowable(LayoutWatcher::class.java, e)
            }
        }
    }

    companion object {
        private val instances: HashMap<Int, LayoutWatcher> = HashMap()

        private fun guardedInstances(): HashMap<Int, LayoutWatcher>? {
            if (CrashShield.isCrashing(LayoutWatcher::class.java)) {
                return null
            }
            return try {
                instances
            } catch (e: Throwable) {
                CrashShield.handleThrowable(LayoutWatcher::class.java, e)
                null
            }
        }
    }

    /**
     * The activity is held weakly so the watcher doesn't keep a finished activity reachable.
     */
    private val activityRef: WeakReference<Activity> = WeakReference(activity)
    private val handler: Handler = Handler(Looper.getMainLooper())
    private val attached: AtomicBoolean = AtomicBoolean(false)

    override fun onGlobalLayout() {
        if (CrashShield.isCrashing(this)) {
            return
        }
        try {
            dispatchLayout()
        } catch (e: Throwable) {
            CrashShield.handleThrowable(this, e)
        }
    }

    fun dispatchLayout() {
        if (CrashShield.isCrashing(this)) {
            return
        }
        try {
            val layoutTask = LayoutTask(5, this)
            // Runs inline when already on the main thread and otherwise posts to the main-looper
            // handler, so the task always runs on the UI thread.
            if (Thread.currentThread() == Looper.getMainLooper().thread) {
                layoutTask.run()
            } else {
                handler.post(layoutTask)
            }
        } catch (e: Throwable) {
            CrashShield.handleThrowable(this, e)
        }
    }

    private fun startTracking() {
        if (CrashShield.isCrashing(this)) {
            return
        }
        try {
            // getAndSet makes a second start return without adding the listener twice.
            if (attached.getAndSet(true)) {
                return
            }
            val rootView = RootViewFinder.getRootView(activityRef.get()) ?: return
            val observer = rootView.viewTreeObserver
            // addOnGlobalLayoutListener on a dead observer throws IllegalStateException, hence the
            // isAlive check.
            if (observer.isAlive) {
                observer.addOnGlobalLayoutListener(this)
                // An immediate dispatch handles the layout already in place instead of waiting for
                // the next pass.
                dispatchLayout()
            }
        } catch (e: Throwable) {
            CrashShield.handleThrowable(this, e)
        }
    }

    private fun stopTracking() {
        if (CrashShield.isCrashing(this)) {
            return
        }
        try {
            // Only a watcher that was attached goes on to remove its listener.
            if (!attached.getAndSet(false)) {
                return
            }
            val rootView = RootViewFinder.getRootView(activityRef.get()) ?: return
            val observer = rootView.viewTreeObserver
            if (observer.isAlive) {
                observer.removeOnGlobalLayoutListener(this)
            }
        } catch (e: Throwable) {
            CrashShield.handleThrowable(this, e)
        }
    }
}
