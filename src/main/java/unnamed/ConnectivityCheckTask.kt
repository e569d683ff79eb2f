/*
 * Checks for working internet access in the background by requesting an endpoint that answers with
 * HTTP 204 and an empty body. On completion it reports true or false to a weakly held listener.
 * Every failure path yields false rather than throwing.
 */
package unnamed

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.dravorio.maker.instagram.post.base.CoroutineAsyncTask
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.net.URLConnection

class ConnectivityCheckTask(callback: ConnectionMonitor.CheckListener) : CoroutineAsyncTask() {

    /**
     * Held weakly so a pending check does not keep the listener alive; if the listener has been
     * collected, the result is dropped.
     */
    val callbackRef: WeakReference<ResultCallback<Boolean>>

    init {
        callbackRef = WeakReference(callback)
    }

    override fun doInBackground(vararg params: Void): Any {
        var connected: Boolean
        var connection: HttpURLConnection
        var url: URL
        try {
            url = URL("https://clients3.google.com/generate_204")
        } catch (e: MalformedURLException) {
            e.printStackTrace()
            return false
        }
        try {
            val urlConnection = FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection
            connection = urlConnection as HttpURLConnection
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        }


        try {
            connection.setRequestProperty("User-Agent", "Android")
            connection.setRequestProperty("Connection", "close")
            connection.connectTimeout = 1500
            connection.connect()
            // Both conditions must hold, so a portal or proxy that answers 200 or sends a body
            // counts as not connected.
            connected = (connection.responseCode == 204
                && connection.contentLength == 0)
        } catch (e: IOException) {
            connected = false
        }


        return connected
    }

    override fun onPostExecute(o: Any) {
        val callback = callbackRef.get()

        callback?.onResult(o as Boolean)
    }
}
