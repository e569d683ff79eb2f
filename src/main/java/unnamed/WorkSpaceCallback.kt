/*
 * Completes a purchase-history request. If the billing helper reports ready, it is passed to
 * connectBilling. The progress indicator is hidden on success, on exception and on cancellation.
 */
package unnamed

import com.anjlab.android.iab.v3.BillingProcessor
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity

class WorkSpaceCallback(private val activity: WorkSpaceActivity) : BillingProcessor.IPurchasesResponseListener {

    override fun onFinished() {
        try {
            // Comparing with true treats a null helper the same as one that is not ready.
            if (activity.billing_helper?.isReady() == true) {
                val billingHelper = activity.billing_helper!!
                activity.connectBilling(billingHelper)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            WorkSpaceActivity.hideProgress(activity)
        }
    }

    override fun onCancelled() {
        WorkSpaceActivity.hideProgress(activity)
    }
}
