/*
 * Handles the product-details reply for StickersActivity. For each listed product the user owns,
 * it records the id on the activity, marks the purchase checked, and stores the id under
 * PURCHASE_KEY and a lifetime-premium message under LIFETIME_MESSAGE_KEY. After a reply or an
 * error, queryProductDetails runs.
 */
package unnamed

import com.anjlab.android.iab.v3.BillingProcessor
import com.dravorio.maker.instagram.post.R
import com.dravorio.maker.instagram.post.base.MyApplication
import com.anjlab.android.iab.v3.SkuDetails
import com.dravorio.maker.instagram.post.main.StickersActivity
import unnamed.Constants
import unnamed.Constants as Constants2

internal class StickersPurchaseListener(val billing: BillingProcessor, val activity: StickersActivity) : BillingProcessor.ISkuDetailsResponseListener {
    override fun onSkuDetailsResponse(skus: List<SkuDetails>?) {
        if (billing.isInitialized() && skus != null) {
            for (skudetails in skus) { // if user already purchased premium
                // Ownership is checked with billing itself. If several products are owned, the
                // last one in the list stays in language and PURCHASE_KEY.
                if (billing.isPurchased(skudetails.productId)) {
                    val productIdentifier = skudetails.productId
                    activity.language = productIdentifier
                    activity.purchaseChecked = true
                    activity.userStore.putString(Constants2.PURCHASE_KEY, productIdentifier)
                    // The text comes from the application context, which must be set or the !!
                    // throws.
                    activity.userStore.putString(Constants.LIFETIME_MESSAGE_KEY, MyApplication.instance.appContext!!.getString(R.string.lifetime_premium_success))
                }
            }
        }
        StickersActivity.Companion.queryProductDetails(activity)
    }

    override fun onSkuDetailsError(error: String?) {
        StickersActivity.Companion.queryProductDetails(activity)
    }
}
