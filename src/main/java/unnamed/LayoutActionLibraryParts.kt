// Library internals (Facebook GraphRequestBatch progress callback, Facebook keyboard-event hook,
// a thread-priority/StrictMode task wrapper) that R8 merged into the app's LayoutAction lambda
// class as modes 0 to 2. The app constructs LayoutAction only with its own modes, so these
// branches are kept here, out of the build (pom exclusion list).
package unnamed

import android.os.Process
import android.os.StrictMode
import android.view.View
import android.widget.EditText

object LayoutActionLibraryParts {
    fun run(primary: Any?, taskId: Int, secondary: Any?) {
        when (taskId) {
            0 -> {
                val p1 = primary as RequestBatch.BatchCallback
                val p2 = secondary as ProgressOutputStream
                (p1 as RequestBatch.OnProgressCallback).onProgress()
            }
            1 -> {
                val p1 = primary as View
                val p2 = secondary as KeyboardHelper
                val focused = p1
                // Skipped entirely while CrashLogger has KeyboardHelper disabled; any throwable is
                // reported rather than rethrown.
                if (!CrashLogger.isDisabled(KeyboardHelper::class.java)) {
                    try {
                        if (focused is EditText) {
                            p2.handleEditText(focused)
                        }
                    } catch (th: Throwable) {
                        CrashLogger.handleError(KeyboardHelper::class.java, th)
                    }
                }
            }
            2 -> {
                val p1 = primary as ThreadParams
                val p2 = secondary as Runnable
                // Priority and StrictMode policy apply to the thread running this, before the
                // wrapped task runs.
                Process.setThreadPriority(p1.threadPriority)
                val policy = p1.threadPolicy
                // A null policy leaves the thread's current StrictMode policy as it is.
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                p2.run()
            }
        }
    }
}
