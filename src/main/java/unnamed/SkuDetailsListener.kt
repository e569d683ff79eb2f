/*
 * A billing listener that, once SKU details arrive, records each purchased product as the
 * activity's language choice, saves it in the store and shows a success message. It hides the
 * loading indicator on every outcome.
 */
package unnamed

import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.SkuDetails
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity
import unnamed.Constants as AppConstants

class SkuDetailsListener(@JvmField val activity: WorkSpaceActivity) : BillingProcessor.ISkuDetailsResponseListener {
    override fun onSkuDetailsResponse(skuDetails: List<SkuDetails>?) {
        try {
            // Nothing is processed unless the billing processor exists and is initialized and the
            // list is non-empty. When several items are purchased, the id saved last wins.
            if (activity.billingProcessor != null && activity.billingProcessor?.isInitialized() == true && skuDetails != null && !skuDetails.isEmpty()) {
                for (sku in skuDetails.indices) {
                    val it = skuDetails[sku]
                    if (activity.billingProcessor!!.isPurchased(it.productId)) {
                        val purchaseProductId = it.productId
                        activity.language = purchaseProductId
                        activity.purchaseChecked = true
                        activity.store.putString(AppConstants.KEY_LANGUAGE, activity.language)
                        activity.showPurchaseSuccessMessage(it, activity.billingProcessor!!)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // This runs in finally, so loading is hidden even when processing throws.
            WorkSpaceActivity.hideLoading(activity)
        }
    }

    override fun onSkuDetailsError(text: String?) {
        // The error path only hides loading and leaves the purchase state unchanged.
        WorkSpaceActivity.hideLoading(activity)
    }
}
