/*
 * Each time the snackbar is shown, its action view gets a new ActivityClickListener with argument
 * 3 for this StickersActivity, replacing any earlier click listener.
 */
package unnamed

import android.view.View
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.dravorio.maker.instagram.post.main.StickersActivity
import unnamed.ViewIds as ResourceIds

class StickersSnackbarCallback(val activity: StickersActivity) : BaseTransientBottomBar.BaseCallback<Snackbar>() {
    override fun onShown(bar: Snackbar) {
        val snackbarAction = ResourceIds.snackbar_action
        bar.view.findViewById<View>(snackbarAction).setOnClickListener(ActivityClickListener(3, activity))
    }
}
