/*
 * Each time the snackbar is shown, its action button gets a MultiCaseClickListener with code 3 for
 * ProSaleActivity, replacing any earlier listener. A null snackbar throws.
 */
package unnamed

import android.view.View
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.dravorio.maker.instagram.post.main.ProSaleActivity

class SnackbarActionCallback(val activity: ProSaleActivity) : BaseTransientBottomBar.BaseCallback<Snackbar>() {

    override fun onShown(snackbar: Snackbar?) {
        snackbar!!.view.findViewById<View>(R.id.snackbar_action).setOnClickListener(
            MultiCaseClickListener(
                activity,
                3
            )
        )
    }
}
