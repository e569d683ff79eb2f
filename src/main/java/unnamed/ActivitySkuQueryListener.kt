package unnamed

import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.SkuDetails
import com.dravorio.maker.instagram.post.main.CoverDownloadActivity

/**
 * Subscription details for CoverDownloadActivity.queryPurchases: every subscription the billing
 * processor reports as subscribed marks the purchase as checked. The in-app products are queried
 * next in every case.
 */
class ActivitySkuQueryListener(
    private val activity: CoverDownloadActivity
) : BillingProcessor.ISkuDetailsResponseListener {

    override fun onSkuDetailsResponse(skuDetailsList: List<SkuDetails>?) {
        try {
            val processor = activity.billingProcessor
            if (processor != null && processor.isInitialized && !skuDetailsList.isNullOrEmpty()) {
                for (skuDetails in skuDetailsList) {
                    if (processor.isSubscribed(skuDetails.productId)) {
                        activity.purchaseChecked = true
                    }
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        } finally {
            CoverDownloadActivity.queryInventory(activity)
        }
    }

    override fun onSkuDetailsError(error: String?) {
        CoverDownloadActivity.queryInventory(activity)
    }
}
