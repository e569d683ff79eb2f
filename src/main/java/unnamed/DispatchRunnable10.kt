package unnamed

import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.view.View
import com.dravorio.maker.instagram.post.main.ProSaleActivity
import com.dravorio.maker.instagram.post.textart.AutoResizeTextView

/**
 * Runnables merged into one class; type picks the job and the casts of object and data. (Types 0 to
 * 3, androidx fragment, Facebook SDK, data-transport and Firebase internals, are in
 * DispatchRunnable10LibraryParts.kt, left out of the build.)
 */
class DispatchRunnable10(val `object`: Any?, val type: Int, val data: Any?) : Runnable {
    override fun run() {
        when (type) {
            4 -> {
                val binding = (`object` as UserFontAdapter.FontViewHolder).binding
                (binding.textViewFont as AutoResizeTextView)
                    .minTextSize = 16f / Resources.getSystem().displayMetrics.scaledDensity
                (binding.textViewFont as AutoResizeTextView).setText(data as String)
            }
            else -> {
                val view = `object` as View
                val saleActivity = data as ProSaleActivity
                view.isEnabled = true

                val context = saleActivity.getActivity()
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
