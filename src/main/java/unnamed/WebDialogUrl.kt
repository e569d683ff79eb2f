/*
 * Builds a dialog URI on the GraphConfig domain from an action and its parameters. It stores the
 * URI in the inherited uri unless CrashGuard disables this object.
 */
package unnamed

import android.net.Uri
import android.os.Bundle

class WebDialogUrl(bundle: Bundle?, action: String) : GamingDialogUrl(bundle, action) {

    init {
        val params = bundle ?: Bundle()
        var uri: Uri
        // oauth maps to oauth/authorize without a version. Any other action, such as share,
        // becomes <version>/dialog/share.
        if (action == "oauth") {
            val a = HashUtils
            uri = HashUtils.buildUri(GraphConfig.getDomain(), "oauth/authorize", params)
        } else {
            val a = HashUtils
            uri = HashUtils.buildUri(GraphConfig.getDomain(), AppContextHolder.getVersion() + "/dialog/" + action, params)
        }
        if (!CrashGuard.isDisabled(this)) {
            try {
                this.uri = uri
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(this, e)
            }
        }
    }
}
