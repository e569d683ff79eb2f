// Facebook SDK codeless-indexing and click-event internals that the decompiler merged into
// DelayedActionRunnable.kt. The app does not use them; this file is left out of the build (pom exclusion
// list).
package unnamed

import android.util.Log
import java.util.Timer
import java.util.TimerTask

class DelayedActionRunnableLibraryParts(val target: Any, val taskType: Int, val argument: Any) : Runnable {
    override fun run() {
        when (taskType) {
            0 -> {
                val scheduler = target as IndexingScheduler
                val indexingTask = argument as TimerTask
                // All work is skipped while CrashLogger reports this class as blocked.
                if (CrashLogger.blocked(IndexingScheduler::class.java)) {
                    return
                }
                try {
                    try {
                        // The previous timer is cancelled first, so only one repeating task runs.
                        scheduler.timer?.cancel()
                        scheduler.scheduledTask = null
                        val timer = Timer()
                        // The task runs at once, then every 1000 ms at a fixed rate. Timer()
                        // starts a non-daemon background thread.
                        timer.scheduleAtFixedRate(indexingTask, 0, 1000L)
                        scheduler.timer = timer
                    } catch (e: Exception) {
                        Log.e(IndexingScheduler.TAG, "Error scheduling indexing job", e)
                    }
                } catch (t: Throwable) {
                    CrashLogger.logError(IndexingScheduler::class.java, t)
                }
            }
            1 -> {
                val queriedEvent = target as String
                val buttonText = argument as String
                // Logs with an empty float array.
                ClickEventLogger.logEvent(queriedEvent, buttonText, FloatArray(0))
            }
        }
    }
}
