/*
 * Opens a private SharedPreferences file through the FacebookSdk application context when
 * constructed, and creates a Marker instance.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

class AccessTokenStore {
    class Marker

    val prefs: SharedPreferences =
        FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE)

    init {
        Marker()
    }
}
