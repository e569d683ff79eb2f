/*
 * Each time the snackbar is shown, its action view gets a new MainActivityClickListener for this
 * activity, with argument 1.
 */
package unnamed

import android.view.View
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.dravorio.maker.instagram.post.main.MainActivity
import unnamed.ViewIds as ResourceIds

class MainSnackbarCallback(val activity: MainActivity) : BaseTransientBottomBar.BaseCallback<Snackbar>() {
    override fun onShown(snackbar: Snackbar) {
        snackbar.getView().findViewById<View>(ResourceIds.snackbar_action)
            .setOnClickListener(MainActivityClickListener(activity, 1))
    }
}
