/*
 * When the snackbar appears, binds a ClickHandler3 made from 3 and the fragment to its action
 * view; a null snackbar fails the non-null assertion.
 */
package unnamed

import android.view.View
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

class SnackbarActionBinder(@JvmField val fragment: CoverDetailsFragment) :
    BaseTransientBottomBar.BaseCallback<Snackbar>() {
    override fun onShown(transientBottomBar: Snackbar?) {
        val snackbarAction = transientBottomBar!!.view.findViewById<View>(R.id.snackbar_action)
        snackbarAction.setOnClickListener(ClickHandler3(3, fragment))
    }
}
