/*
 * Reports the outcome of a restore-purchases request on the pro screen with a styled snackbar. On
 * success it refreshes the activity's purchase state and counts owned products plus subscriptions.
 * It then compares that total with expectedCount from the constructor: a changed total is reported
 * as a successful restore and an unchanged one as a failure. An error from the billing library
 * shows the failure message.
 */
package unnamed

import com.anjlab.android.iab.v3.BillingProcessor
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.google.android.material.snackbar.Snackbar
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.main.ProActivity

class RestoreResultCallback internal constructor(
    private val activity: ProActivity,
    private val expectedCount: Int
) : BillingProcessor.IPurchasesResponseListener {

    override fun onPurchasesSuccess() {
        activity.apply {
            try {
                restorePurchases(false)
                val size = billingProcessor!!.listOwnedProducts().size + billingProcessor!!.listOwnedSubscriptions().size
                // With expectedCount 1 and two owned items afterwards, the totals differ and the
                // success message shows; equal totals, including 0 and 0, show the failure
                // message.
                if (expectedCount != size) {
                    val layout = binding.layoutProMain
                    val message =
                        MyApplication.instance.appContext!!.getString(R.string.settings_restore_success)
                    try {
                        // Each snackbar is styled the same way: the snackbar background drawable,
                        // SnackbarStyle(4) as its insets listener, and 32/16 padding on the
                        // message text.
                        val snackbar = Snackbar.make(layout, message, Snackbar.LENGTH_SHORT)
                        val snackbarView = snackbar.view
                        snackbarView.setBackgroundResource(R.drawable.drawable_snackbar)
                        ViewCompat.setOnApplyWindowInsetsListener(snackbarView, SnackbarStyle(4))
                        snackbarView.findViewById<TextView>(R.id.snackbar_text).setPadding(32, 16, 32, 16)
                        snackbar.show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    val layout = binding.layoutProMain
                    val message =
                        MyApplication.instance.appContext!!.getString(R.string.settings_restore_fail)
                    try {
                        val snackbar = Snackbar.make(layout, message, Snackbar.LENGTH_SHORT)
                        val snackbarView = snackbar.view
                        snackbarView.setBackgroundResource(R.drawable.drawable_snackbar)
                        ViewCompat.setOnApplyWindowInsetsListener(snackbarView, SnackbarStyle(4))
                        snackbarView.findViewById<TextView>(R.id.snackbar_text).setPadding(32, 16, 32, 16)
                        snackbar.show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                // Any exception in the count, such as a null billingProcessor, is printed, and no
                // snackbar shows.
                e.printStackTrace()
            }
        }
    }

    override fun onPurchasesError() {
        val layout = activity.binding.layoutProMain
        val message = MyApplication.instance.appContext!!.getString(
            R.string.settings_restore_fail
        )
        try {
            val snackbar = Snackbar.make(layout, message, Snackbar.LENGTH_SHORT)
            val snackbarView = snackbar.view
            snackbarView.setBackgroundResource(R.drawable.drawable_snackbar)
            ViewCompat.setOnApplyWindowInsetsListener(snackbarView, SnackbarStyle(4))
            snackbarView.findViewById<TextView>(R.id.snackbar_text).setPadding(32, 16, 32, 16)
            snackbar.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
