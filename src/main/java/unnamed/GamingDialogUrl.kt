/*
 * Builds a dialog URI and turns a null bundle into an empty one. Actions matching a GamingAction
 * raw value go to the fb.gg host at /dialog/<action>. All other actions go to the dialog authority
 * under the API-version path.
 */
package unnamed

import android.net.Uri
import android.os.Bundle
import com.facebook.internal.GamingAction

class GamingDialogUrl(parameters: Bundle?, actionId: String?) {
    var uri: Uri

    init {
        val params = parameters ?: Bundle()
        if (GamingAction.values().map { it.rawValue }.contains(actionId)) {
            val format = "%s"
            val url = String.format(format, "fb.gg")
            uri = HashUtils.buildUri(url, "/dialog/$actionId", params)
        } else {
            uri = HashUtils.buildUri(DialogHosts.authority(), AppContextHolder.apiVersion() + "/dialog/" + actionId, params)
        }
    }
}
