// Library internals (a ConstraintLayout motion helper tagging views, a Facebook app-event log, a
// Firebase Performance trace metric) that R8 merged into the app's MultiTaskRunnable2 lambda class
// as types 0 to 2. The app constructs MultiTaskRunnable2 only with its own types, so these branches
// are kept here, out of the build (pom exclusion list).
package unnamed

import android.os.Bundle
import android.view.View
import com.google.firebase.perf.util.Timer

object MultiTaskRunnable2LibraryParts {
    fun run(target: Any, taskType: Int, payload: Any) {
        when (taskType) {
            0 -> {
                val c1 = target as androidx.constraintlayout.motion.widget.c
                val views = payload as Array<View>
                // Each tag step runs only when its key is not -1; this one stamps every view with
                // the current System.nanoTime().
                if (c1.p != -1) {
                    for (view in views) {
                        view.setTag(c1.p, System.nanoTime())
                    }
                }
                if (c1.q != -1) {
                    val length = views.size
                    for (i in 0 until length) {
                        views[i].setTag(c1.q, null)
                    }
                }
            }

            1 -> {
                val eventName = target as String
                val bundle = payload as Bundle
                val tracker = EventTracker
                // Logging is skipped while CrashGuard reports EventTracker disabled, and any
                // Throwable from it goes to CrashGuard instead of escaping run().
                if (!CrashGuard.isDisabled(EventTracker::class.java)) {
                    try {
                        val context = AppContextHolder.getApplicationContext()
                        EventLogger(context, null).logEvent(bundle, eventName)
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(EventTracker::class.java, e)
                    }
                }
            }

            2 -> {
                val recorder = target as TraceRecorder
                val timer = payload as Timer
                val logger = TraceRecorder.logger
                val metric = recorder.buildMetric(timer)
                // buildMetric can return null, and only non-null metrics are added to traces.
                if (metric != null) {
                    recorder.traces.add(metric)
                }
            }

        }
    }
}
