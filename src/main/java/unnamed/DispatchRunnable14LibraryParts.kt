// Palette, Lottie, Facebook SDK, Material search and other library internals that the decompiler merged
// into DispatchRunnable14.kt. The app does not use them; this file is left out of the build (pom
// exclusion list).
package unnamed

import com.facebook.GraphRequest

/**
 * The type picks the cast of target and the action. Type 4 and values outside 0 to 5 match no
 * branch and do nothing.
 */
class DispatchRunnable14LibraryParts(val type: Int, val target: Any?) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                target as PaletteQueryHelper
                val swatches = emptyList<Any>()
                throw NullPointerException()
            }
            1 -> {
                target as ValueTask<Any?>
                val result = target.result
                // With no result yet, no listener is called.
                if (result == null) return

                // A non-null value goes to the success listeners. Otherwise the exception goes to
                // the failure listeners, or is logged as a warning when none are registered.
                val v = result.value
                if (v != null) {
                    synchronized(target) {
                        // The listeners are copied into a new list under the task's lock, so a
                        // listener that changes the original list during the loop does not break
                        // the iteration.
                        for (listener in ArrayList(target.successListeners)) listener.onResult(v)
                    }
                } else {
                    val t = result.exception
                    synchronized(target) {
                        val listeners = ArrayList(target.failureListeners)
                        if (listeners.isEmpty()) Logger.warning("Lottie encountered an error but no failure listener was added:", t)
                        else for (listener in listeners) listener.onResult(t)
                    }
                }
            }
            2 -> {
                com.facebook.appevents.cloudbridge.a.a(target as GraphRequest)
            }
            3 -> {
                target as com.google.android.material.search.e
                val set = target.c(true)
                // The listener is added before start(), so it is attached from the first frame of
                // the set returned by target.c(true).
                set.addListener(com.google.android.material.search.a(target))
                set.start()
            }
            // A null target is allowed here, because the safe call simply skips perform().
            5 -> {
                (target as PendingAction?)?.perform()
            }
        }
    }
}
