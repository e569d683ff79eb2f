/*
 * Once the snackbar is shown, attaches a NavClickListener to its action view.
 */
package unnamed

import android.view.View
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.dravorio.maker.instagram.post.main.CoverDownloadActivity

internal class CoverSnackbarCallback(private val activity: CoverDownloadActivity) : BaseTransientBottomBar.BaseCallback<Snackbar>() {

    override fun onShown(transientBottomBar: Snackbar?) {
        // The action view exists only after the snackbar is shown, so the listener is attached
        // here; a null snackbar throws.
        transientBottomBar!!.view.findViewById<View>(R.id.snackbar_action).setOnClickListener(NavClickListener(activity, 1))
    }

}
