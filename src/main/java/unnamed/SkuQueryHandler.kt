/*
 * Handles the result of a product details query for the fonts screen. Each product reported as
 * purchased is stored as the activity's language, persisted under KEY_LANGUAGE and announced, and
 * when several are purchased the last one wins. The font list is refreshed on the UI thread after
 * every response and after an error.
 */
package unnamed

import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.SkuDetails
import com.dravorio.maker.instagram.post.main.FontsActivity
import unnamed.Constants as Constants2

class SkuQueryHandler(
    val billing: BillingProcessor,
    val activity: FontsActivity
) : BillingProcessor.ISkuDetailsResponseListener {

    override fun onSkuDetailsResponse(skuDetailsList: List<SkuDetails>?) {
        if (billing.isInitialized() && skuDetailsList != null) {
            for (skuDetails in skuDetailsList) {
                val billingProcessor = activity.billingProcessor!!
                if (billingProcessor.isPurchased(skuDetails.productId)) {
                    activity.language = skuDetails.productId
                    activity.purchaseChecked = true
                    activity.userStore.putString(Constants2.KEY_LANGUAGE, activity.language)
                    activity.showPurchaseSuccessMessage(skuDetails, activity.billingProcessor!!)
                }
            }
        }
        // This refresh runs even when billing is not initialized or the list is null.
        activity.runOnUiThread { activity.refreshFonts() }
    }

    override fun onSkuDetailsError(errorMessage: String?) {
        activity.runOnUiThread { activity.refreshFonts() }
    }
}
