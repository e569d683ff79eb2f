/*
 * Handles the product-details reply for LogosActivity. For each listed product the user owns, it
 * records the product id on the activity, marks the purchase checked, stores the id under
 * PURCHASE_KEY and shows a success message. After a reply or an error, saveAndBroadcastFlag runs.
 */
package unnamed

import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.SkuDetails
import com.dravorio.maker.instagram.post.main.LogosActivity
import unnamed.Constants as Constants2

internal class LogosPurchaseListener(val billing: BillingProcessor, val activity: LogosActivity) : BillingProcessor.ISkuDetailsResponseListener {
    override fun onSkuDetailsResponse(skus: List<SkuDetails>?) {
        if (billing.isInitialized() && skus != null) {
            for (skudetails in skus) {
                // Checks ownership with the activity's billingProcessor, not billing. If several
                // products are owned, the last one in the list stays in language and the store,
                // but a message is shown for each.
                if (activity.billingProcessor!!.isPurchased(skudetails.productId)) {
                    val productIdentifier = skudetails.productId
                    activity.language = productIdentifier
                    activity.purchaseChecked = true
                    activity.userStore.putString(Constants2.PURCHASE_KEY, activity.language)
                    activity.showPurchaseSuccessMessage(skudetails, activity.billingProcessor!!)
                }
            }
        }
        LogosActivity.saveAndBroadcastFlag(activity)
    }

    override fun onSkuDetailsError(error: String?) {
        LogosActivity.saveAndBroadcastFlag(activity)
    }
}
