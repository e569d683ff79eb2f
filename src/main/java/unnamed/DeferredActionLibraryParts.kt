// androidx start-up and Facebook device-login internals that the decompiler merged into
// DeferredAction.kt. The app does not use them; this file is left out of the build (pom exclusion list).
package unnamed

import android.content.Context
import com.facebook.login.DeviceAuthDialog
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class DeferredActionLibraryParts(val id: Int, val obj: Any) : Runnable {
    override fun run() {
        when (id) {
            0 -> {
                val mContext = obj as Context
                // Zero core threads and at most one worker with an unbounded queue: the task runs
                // off the caller's thread, and queued tasks run one at a time.
                val init = ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue())
                init.execute(UiTaskRunnable(0, mContext))
            }
            1 -> {
                val dialog = obj as DeviceAuthDialog
                val `_this` = dialog
                `_this`.p0()
            }
        }
    }
}
