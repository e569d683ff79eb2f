/*
 * Turns connectivity broadcasts into a boolean for a weakly referenced listener, true only when
 * the active network is both available and connected.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import java.lang.ref.WeakReference

class ConnectivityReceiver : BroadcastReceiver() {

    var listenerRef: WeakReference<ConnectivityListener?>? = null

    override fun onReceive(context: Context, intent: Intent) {
        // listenerRef must be assigned before the first broadcast or this throws; a cleared
        // reference makes the broadcast a no-op.
        listenerRef!!.get()?.let {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val info: NetworkInfo? = cm.activeNetworkInfo

            val connected = info != null && info.isAvailable && info.isConnected
            it.onConnectivityChanged(connected)
        }
    }

    interface ConnectivityListener {
        fun onConnectivityChanged(isFound: Boolean)
    }
}
