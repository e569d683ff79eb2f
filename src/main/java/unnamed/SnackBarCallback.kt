package unnamed

import android.view.View
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.dravorio.maker.instagram.post.main.CoverDownloadActivity
import com.dravorio.maker.instagram.post.main.ProActivity

/**
 * Callback of the "no internet" snackbars of ProActivity and CoverDownloadActivity. Each time the
 * bar is shown, its Retry action is wired to try again (as StickersSnackbarCallback does for the
 * stickers screen): the pro screen retries its billing connection, the template screen schedules
 * its retry.
 */
class SnackBarCallback(val activity: BillingBaseActivity) : BaseTransientBottomBar.BaseCallback<Snackbar>() {
    override fun onShown(bar: Snackbar) {
        bar.view.findViewById<View>(ViewIds.snackbar_action).setOnClickListener {
            when (activity) {
                is ProActivity -> activity.retryBillingConnection()
                is CoverDownloadActivity -> activity.scheduleRetry()
            }
        }
    }
}
