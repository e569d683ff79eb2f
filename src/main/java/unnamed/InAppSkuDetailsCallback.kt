package unnamed

import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.SkuDetails
import com.dravorio.maker.instagram.post.main.ProSaleActivity

/**
 * Details of the lifetime products on the Pro sale screen: an owned one is recorded as the
 * purchase, and both the current and the old lifetime price are kept for display. The
 * subscription details are asked for next in every case.
 */
class InAppSkuDetailsCallback(private val activity: ProSaleActivity, private val select: Boolean) : BillingProcessor.ISkuDetailsResponseListener {

    override fun onSkuDetailsResponse(list: List<SkuDetails>?) {
        try {
            val billingProcessor = activity.billingProcessor
            if (billingProcessor == null || !billingProcessor.isInitialized() || list.isNullOrEmpty()) return
            for (skuDetails in list) {
                if (billingProcessor.isPurchased(skuDetails.productId)) {
                    activity.language = skuDetails.productId
                    activity.purchaseChecked = true
                    activity.mStoreUserData.putString(Constants.PRO_SKU, activity.language)
                    activity.showPurchaseSuccessMessage(skuDetails, billingProcessor)
                }
                when (skuDetails.productId) {
                    Constants.LIFETIME_SKU -> activity.lifetimeSkuDetails = skuDetails
                    Constants.LIFETIME_OLD_SKU -> activity.lifetimeOldSkuDetails = skuDetails
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            ProSaleActivity.loadSubscriptionDetails(activity, select)
        }
    }

    override fun onSkuDetailsError(error: String?) {
        ProSaleActivity.loadSubscriptionDetails(activity, select)
    }
}
