/*
 * Handles the Graph request that looks up the user's id during token login. On success it puts the
 * JSON "id" into the extras bundle under the platform USER_ID key, then hands the extras and
 * request to handler.m. A Graph error, or a JSONException when "id" is missing, builds an ERROR
 * LoginClient.Result instead. That result carries a joined message and is passed to c on the
 * object returned by handler.d.
 */
package unnamed

import android.os.Bundle
import android.text.TextUtils

import com.facebook.FacebookException
import com.facebook.login.GetTokenLoginMethodHandler
import com.facebook.login.LoginClient

import org.json.JSONException
import org.json.JSONObject

class GetTokenGraphCallback(@JvmField val extras: Bundle, @JvmField val handler: GetTokenLoginMethodHandler, @JvmField val request: LoginClient.Request) : GraphUtils.GraphRequestCallback {
    override fun onError(error: FacebookException?) {
        val client = handler.d()
        val pendingRequest = handler.d().B
        val message = error?.message
        // The message is joined with ": ". For example, "timeout" gives "Caught exception:
        // timeout", and a null message gives just "Caught exception".
        val parts = ArrayList<String>()
        parts.add("Caught exception")
        if (message != null) {
            parts.add(message)
        }
        val errorMessage = TextUtils.join(": ", parts)
        client.c(LoginClient.Result(pendingRequest, LoginClient.Result.Code.ERROR, null, errorMessage, null))
    }

    override fun onSuccess(me: JSONObject?) {
        val extras = this.extras
        val handler = this.handler
        try {
            // A null response stores a null USER_ID value instead of throwing.
            extras.putString("com.facebook.platform.extra.USER_ID", me?.getString("id"))
            handler.m(extras, request)
        } catch (e: JSONException) {
            val client = handler.d()
            val pendingRequest = handler.d().B
            val message = e.message
            val parts = ArrayList<String>()
            parts.add("Caught exception")
            if (message != null) {
                parts.add(message)
            }
            val errorMessage = TextUtils.join(": ", parts)
            client.c(LoginClient.Result(pendingRequest, LoginClient.Result.Code.ERROR, null, errorMessage, null))
        }
    }
}
