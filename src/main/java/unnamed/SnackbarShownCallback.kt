/*
 * When a() is called with the Snackbar, it finds the snackbar_action view under the bar's i_2 and
 * gives it a SnackbarActionListener of kind 2 bound to the ProActivity. A null bar throws at the
 * !!.
 */
package unnamed

import android.view.View
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.dravorio.maker.instagram.post.main.ProActivity
import unnamed.ViewIds as ResourceIds

class SnackbarShownCallback(@JvmField val activity: ProActivity) : BaseTransientBottomBar.d<Snackbar>() {

    override fun a(transientBottomBar: Snackbar?) {
        val bar: BaseTransientBottomBar<*> = transientBottomBar!!
        val id = ResourceIds.snackbar_action
        bar.i_2.findViewById<View>(id).setOnClickListener(SnackbarActionListener(2, activity))
    }
}
