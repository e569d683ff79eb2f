/*
 * Handles the SKU details reply for CoverDownloadActivity. For each SKU the billing processor
 * reports as purchased, it stores the product id as the activity's language, marks the purchase as
 * checked, saves it under KEY_LANGUAGE and shows a success message. persistFlag runs in the
 * finally block and on error, so it runs whether the lookup succeeds, fails, throws or returns
 * nothing.
 */
package unnamed

import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.SkuDetails
import com.dravorio.maker.instagram.post.main.CoverDownloadActivity

class SkuPurchaseListener(
    private val activity: CoverDownloadActivity
) : BillingProcessor.ISkuDetailsResponseListener {

    override fun onSkuDetailsResponse(skuDetailsList: List<SkuDetails>?) {
        try {
            // A null or empty list, or a billing processor that is missing or not initialised,
            // skips the loop, and only persistFlag runs.
            if (activity.billingProcessor != null &&
                activity.billingProcessor!!.isInitialized() &&
                !skuDetailsList.isNullOrEmpty()
            ) {
                val skuCount = skuDetailsList.size
                var index = 0
                while (index < skuCount) {
                    val skuDetails = skuDetailsList[index]
                    if (activity.billingProcessor!!.isPurchased(skuDetails.productId)) {
                        val purchasedSku = skuDetails.productId
                        // With several purchased SKUs, each one overwrites language and the stored
                        // value, so the last in list order stays, and a message is shown for each.
                        activity.language = purchasedSku
                        activity.purchaseChecked = true
                        activity.userStore.putString(Constants.KEY_LANGUAGE, activity.language)

                        activity.showPurchaseSuccessMessage(skuDetails, activity.billingProcessor!!)
                    }
                    index++
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        } finally {
            CoverDownloadActivity.persistFlag(activity)
        }
    }

    override fun onSkuDetailsError(error: String?) {
        CoverDownloadActivity.persistFlag(activity)
    }
}
