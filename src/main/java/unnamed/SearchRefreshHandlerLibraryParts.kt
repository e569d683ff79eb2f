// The home screen's Play in-app update success listener (install states: resume the flow, offer
// a restart once downloaded, check again after a failure or cancel) that R8 merged into the app's
// SearchRefreshHandler. Nothing registers it, and the Play app-update library (ResultEvent is its
// renamed state class) is not in the build, so it is kept here, out of the build (pom exclusion
// list).
package unnamed

import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.main.MainActivity

class SearchRefreshHandlerLibraryParts(val host: BillingBaseActivity) : SuccessListener<Any> {

    override fun onSuccess(data: Any) {
        val activity = host as MainActivity
        val resultEvent = data as ResultEvent
        // Only the first matching branch runs: type 3 wins over any code, and unmatched events are
        // ignored.
        when {
            resultEvent.type == 3 -> {
                activity.consentInformation!!.handle(resultEvent, activity.activity)
                return
            }
            resultEvent.code == 11 -> {
                activity.showRestartSnackbar()
                return
            }
            // Codes 5 and 6 start an update check only when a forced update applies.
            resultEvent.code == 6 || resultEvent.code == 5 -> {
                if (MyApplication.instance.isForceUpdate())
                    activity.checkForUpdates()
                return
            }
        }
    }
}
