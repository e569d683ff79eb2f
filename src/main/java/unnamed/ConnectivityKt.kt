/*
 * Thin extension wrappers that forward directly to the platform ConnectivityManager and
 * NetworkCapabilities calls, adding no checks or state of their own.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

fun ConnectivityManager.getCapabilities(network: Network?): NetworkCapabilities?
    = getNetworkCapabilities(network)

fun NetworkCapabilities.hasCapability(int: Int): Boolean = hasCapability(int)

fun ConnectivityManager.unregisterCallback(callback: ConnectivityManager.NetworkCallback){
    unregisterNetworkCallback(callback)
}
