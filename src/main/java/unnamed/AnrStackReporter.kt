/*
 * Watches for an application-not-responding entry belonging to this app and reports the main
 * thread's stack once for each new stack. reportAnr scans the ActivityManager error list, keeps
 * entries whose uid matches this process, and turns the main thread's stack frames into a JSON
 * array string. It reports only when that string differs from lastStack and Logger3 accepts the
 * thread, then stores the string so the same stack is not sent twice in a row.
 */
package unnamed

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import com.facebook.internal.instrument.InstrumentData
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import org.json.JSONArray

object AnrStackReporter {
    /**
     * Holds the last stack string that was reported; it changes only after a report is built, so a
     * stack rejected by the thread check is tested again on the next call.
     */
    @JvmField
    var lastStack: String = ""
    /**
     * Taken once from Process.myUid; entries from other apps fail this match and are skipped.
     */
    @JvmField
    val uid: Int = Process.myUid()
    @JvmField
    val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    @JvmField
    val gate: BackgroundTask = BackgroundTask(1)

    @JvmStatic
    fun reportAnr(am: ActivityManager) {
        // Returns at once while CrashLogger marks this class as crashing, so a failing reporter is
        // not run again.
        if (CrashLogger.isObjectCrashing(AnrStackReporter::class.java)) return
        try {
            val aeis = am.processesInErrorState
            if (aeis != null) {
                for (aei: ActivityManager.ProcessErrorStateInfo in aeis) {
                    // condition 2: the process is not responding
                    if (aei.condition == 2) {
                        if (aei.uid != uid) continue
                        val mainThread = Looper.getMainLooper().thread
                        // The frames are read when reportAnr runs, not when the process entered
                        // its error state.
                        val stackTrace = mainThread.stackTrace
                        val stackArray = JSONArray()
                        for (se in stackTrace) {
                            stackArray.put(se.toString())
                        }
                        val stackStr = stackArray.toString()
                        // Example: two calls that both see frames "a.b(X.kt:1)" and "c.d(Y.kt:2)"
                        // produce the same JSON text, so only the first one is reported.
                        if (stackStr != lastStack) {
                            if (Logger3.isRelevantThread(mainThread)) {
                                lastStack = stackStr
                                val title = aei.shortMsg
                                val instrumentData: InstrumentData =
                                    InstrumentData(title, stackStr)
                                instrumentData.c()
                            }
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            // Any failure in the scan or the report goes to CrashLogger instead of reaching the
            // caller.
            CrashLogger.handleThrowable(AnrStackReporter::class.java, t)
        }
    }
}
