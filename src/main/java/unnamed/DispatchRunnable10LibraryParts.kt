// androidx fragment, Facebook SDK, data-transport and Firebase component internals that the decompiler
// merged into DispatchRunnable10.kt. The app does not use them; this file is left out of the build (pom
// exclusion list).
package unnamed

import android.app.job.JobParameters
import android.util.Log
import androidx.fragment.app.FragmentManager
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService

class DispatchRunnable10LibraryParts(val `object`: Any?, val type: Int, val data: Any?) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                (`object` as androidx.fragment.app.b.c).a()
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "Transition for operation $data has completed")
                }
            }
            1 -> {
                val wrapper = `object` as zu0
                val runnable = data as Runnable
                if (!vy.b(zu0::class.java)) {
                    try {
                        wrapper.d(ArrayList(wrapper.r), runnable)
                    } catch (e: Throwable) {
                        vy.a(zu0::class.java, e)
                    }
                }
            }
            2 -> {
                (`object` as JobInfoSchedulerService).jobFinished(data as JobParameters, false)
            }
            3 -> {
                val provider = `object` as xj1
                val value = data as lp1
                if (provider.b !== xj1.d) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Swap the pending handler out under the lock, then hand it the value outside
                val handler = synchronized(provider) {
                    val pending = provider.a
                    provider.a = null
                    provider.b = value
                    pending
                }
                handler!!.d(value)
            }
        }
    }
}
