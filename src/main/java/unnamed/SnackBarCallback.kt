package unnamed

import android.view.View
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.dravorio.maker.instagram.post.main.ProActivity

/**
 * Callback of ProActivity's "no internet" snackbar. Each time the bar is shown, its Retry action
 * is wired to try the billing connection again (as StickersSnackbarCallback does for the
 * stickers screen).
 */
class SnackBarCallback(val activity: ProActivity) : BaseTransientBottomBar.BaseCallback<Snackbar>() {
    override fun onShown(bar: Snackbar) {
        bar.view.findViewById<View>(ViewIds.snackbar_action).setOnClickListener {
            activity.retryBillingConnection()
        }
    }
}
