/*
 * Extension that returns the manager's active network, or null when there is none.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.Network

internal fun ConnectivityManager.activeNetwork(): Network? {
    return activeNetwork
}
