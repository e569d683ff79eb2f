package unnamed

import android.view.View
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

class SnackbarActionBinder(@JvmField val fragment: CoverDetailsFragment) :
    BaseTransientBottomBar.d() {
    override fun a(viewGroupSnackbar: Any?) {
        // A null argument throws at the non-null assertion below.
        val snackbar = viewGroupSnackbar as Snackbar?
        val snackbarAction = snackbar!!.i_2.findViewById<View>(R.id.snackbar_action)
        snackbarAction.setOnClickListener(ClickHandler3(3, fragment))
    }
}
