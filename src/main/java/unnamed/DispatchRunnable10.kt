package unnamed

import android.app.job.JobParameters
import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentManager
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.dravorio.maker.instagram.post.main.ProSaleActivity
import com.dravorio.maker.instagram.post.views.AutoResizeTextView

class DispatchRunnable10(val `object`: Any?, val type: Int, val data: Any?) : Runnable {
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
            4 -> {
                val binding = (`object` as FontAdapter.FontViewHolder).binding
                (binding.textViewFontName as AutoResizeTextView)
                    .setMinTextSize(16f / Resources.getSystem().displayMetrics.scaledDensity)
                (binding.textViewFontName as AutoResizeTextView).setText(data as String)
            }
            else -> {
                val view = `object` as View
                val saleActivity = data as ProSaleActivity
                view.isEnabled = true

                val context = saleActivity.activity
                var isConnected = false
                try {
                    val connectivityManager: ConnectivityManager =
                        context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    isConnected =
                        connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected
                } catch (ignored: Exception) {

                }

                if (!isConnected)
                    saleActivity.retryConnection()
            }
        }
    }
}
