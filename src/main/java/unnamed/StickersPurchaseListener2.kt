/*
 * Handles the product-details reply for StickersActivity: each product that the billing processor
 * reports as purchased sets the activity's language and purchaseChecked, is stored under
 * PURCHASE_KEY, and triggers showPurchaseSuccessMessage. updatePremiumFlag runs after both a reply
 * and an error.
 */
package unnamed

import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.SkuDetails
import com.dravorio.maker.instagram.post.main.StickersActivity

class StickersPurchaseListener2(private val billingClient: BillingProcessor, private val activity: StickersActivity) :
    BillingProcessor.ISkuDetailsResponseListener {

    override fun onSkuDetailsResponse(packsDetails: MutableList<SkuDetails>?) {
        // A null list or an uninitialized processor skips the loop but still reaches
        // updatePremiumFlag.
        if (billingClient.isInitialized() && packsDetails != null) {

            for (skuDetails in packsDetails) {
                val isLifetime = billingClient.isPurchased(skuDetails.productId)

                // With several purchased products, each one shows a message and the last one's id
                // stays stored.
                if (isLifetime) {
                    activity.language = skuDetails.productId
                    activity.purchaseChecked = true
                    // Stores activity.language as set just above, so this order
                    // matters.
                    activity.userStore.putString(Constants.PURCHASE_KEY, activity.language)
                    activity.showPurchaseSuccessMessage(skuDetails, billingClient)
                }
            }
        }

        StickersActivity.updatePremiumFlag(activity)
    }

    override fun onSkuDetailsError(error: String?) {
        StickersActivity.updatePremiumFlag(activity)
    }


}
