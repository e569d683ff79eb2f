package unnamed

import com.anjlab.android.iab.v3.BillingProcessor
import com.dravorio.maker.instagram.post.main.ProSaleActivity

/**
 * The owned purchases of the Pro sale screen were reloaded: the template flags follow them, then
 * the lifetime product details are asked for, whether the reload worked or not.
 */
class ProSaleRestoreCallback(private val activity: ProSaleActivity, private val select: Boolean) : BillingProcessor.IPurchasesResponseListener {

    override fun onPurchasesSuccess() {
        try {
            val billingProcessor = activity.billingProcessor
            if (billingProcessor != null && billingProcessor.isInitialized()) {
                activity.syncPurchasedTemplates(billingProcessor)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            ProSaleActivity.loadInAppDetails(activity, select)
        }
    }

    override fun onPurchasesError() {
        ProSaleActivity.loadInAppDetails(activity, select)
    }
}
