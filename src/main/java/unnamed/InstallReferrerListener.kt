/*
 * Reacts to the install referrer client's setup result. On OK it records once, in the activity's
 * preferences, that the referrer was tracked, and then closes the client. Other codes and
 * disconnection do nothing.
 */
package unnamed

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.dravorio.maker.instagram.post.main.MainActivity

class InstallReferrerListener(private val activity: MainActivity) : InstallReferrerStateListener {
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        when (responseCode) {
            InstallReferrerClient.InstallReferrerResponse.OK ->
                // Connection established.
                if (activity.referrerClient != null && activity.referrerClient?.isReady == true && !activity.getPreference().getBoolean(Constants.installReferrerTracked)) {
                    activity.getPreference().putBoolean(Constants.installReferrerTracked, true)
                    if (activity.referrerClient?.isReady == true)
                        activity.referrerClient!!.endConnection()
                }
        }
    }
    override fun onInstallReferrerServiceDisconnected() {

    }
}
