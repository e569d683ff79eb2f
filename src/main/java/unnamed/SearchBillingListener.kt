/*
 * Handles SKU detail results for the search screen. For each subscribed product, it records the
 * product id on the activity, saves it and shows a success message. The success and error
 * callbacks both end by calling notifyPrefChanged.
 */
package unnamed

import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.SkuDetails
import com.dravorio.maker.instagram.post.main.SearchActivity

/**
 * Checks SKU details and stores a purchased product in the user store.
 */
class SearchBillingListener(val activity: SearchActivity) :
    BillingProcessor.ISkuDetailsResponseListener {
    override fun onSkuDetailsResponse(list: List<SkuDetails>?) {
        try {
            val billingProcessor = activity.billingProcessor
            // Returning here still runs the finally block, so notifyPrefChanged is called even
            // when the processor is missing or not ready.
            if (billingProcessor == null || !billingProcessor.isInitialized()) {
                return
            }
            if (list != null && list.isNotEmpty()) {
                for (skuDetails in list) {
                    if (activity.billingProcessor!!.isSubscribed(
                            skuDetails.productId
                        )
                    ) {
                        // With several subscribed SKUs, each one overwrites language and the
                        // stored key, so the last one wins, and a success message shows once per
                        // SKU.
                        val productId = skuDetails.productId
                        activity.language = productId
                        activity.purchaseChecked = true
                        activity.mStoreUserData.putString(Constants.PURCHASED_PRODUCT_KEY, activity.language)
                        activity.showPurchaseSuccessMessage(skuDetails, activity.billingProcessor!!)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            SearchActivity.notifyPrefChanged(activity)
        }
    }

    override fun onSkuDetailsError(message: String?) {

        SearchActivity.notifyPrefChanged(activity)
    }
}
