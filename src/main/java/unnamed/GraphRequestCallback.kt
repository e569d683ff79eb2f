/*
 * Callback that receives a Facebook GraphRequest to act on.
 */
package unnamed

import com.facebook.GraphRequest

interface GraphRequestCallback {
    fun onRequest(graphRequest: GraphRequest)
}
