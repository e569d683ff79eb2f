package unnamed

import com.anjlab.android.iab.v3.BillingProcessor
import com.dravorio.maker.instagram.post.main.LogosActivity

/**
 * The owned purchases of the logos screen were reloaded: the template flags follow them, then the
 * in-app product details are asked for, whether the reload worked or not.
 */
class PurchaseRefreshListener(
    private val billingProcessor: BillingProcessor,
    private val activity: LogosActivity
) : BillingProcessor.IPurchasesResponseListener {

    override fun onPurchasesSuccess() {
        try {
            if (billingProcessor.isInitialized()) {
                activity.syncPurchasedTemplates(billingProcessor)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            LogosActivity.requestStoragePermissions(activity)
        }
    }

    override fun onPurchasesError() {
        LogosActivity.requestStoragePermissions(activity)
    }
}
