/*
 * Runs one connectivity check after the main content's global layout and asks the main activity to
 * schedule a recheck when no connected network is found.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.view.ViewTreeObserver
import com.dravorio.maker.instagram.post.main.MainActivity

class NetworkCheckLayoutListener(val activity: MainActivity) : ViewTreeObserver.OnGlobalLayoutListener {

	override fun onGlobalLayout() {
		val mainActivity = activity
		// Unregistering first makes this run only once, since global layout callbacks otherwise
		// fire on every layout pass.
		mainActivity.binding.contentLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
		val context = mainActivity.activity
		if (!try {
				val conn = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
				conn.activeNetworkInfo != null && conn.activeNetworkInfo!!.isConnected
			} catch (e: Exception) {
				false
			}) {
			mainActivity.scheduleRecheck()
		}
	}
}
