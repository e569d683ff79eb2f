/*
 * Registers a callback for changes to the system's default network, under a shorter name.
 */
package unnamed

import android.net.ConnectivityManager

public fun ConnectivityManager.registerDefaultCallback(networkCallback: ConnectivityManager.NetworkCallback)
  : Unit = registerDefaultNetworkCallback (networkCallback)
