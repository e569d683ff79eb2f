/*
 * When the snackbar is shown, sets the click handler of its action view to a
 * SnackbarActionListener built with the MediaActivity and the code 2.
 */
package unnamed

import android.view.View

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.dravorio.maker.instagram.post.gallerymodule.MediaActivity

class SnackbarCallback(
    private val activity: MediaActivity
) : BaseTransientBottomBar.BaseCallback<Snackbar>() {

    override fun onShown(transientBottomBar: Snackbar?) {
        transientBottomBar!!.view.findViewById<View>(
            R.id.snackbar_action
        ).setOnClickListener(
            SnackbarActionListener(activity, 2)
        )
    }
}
