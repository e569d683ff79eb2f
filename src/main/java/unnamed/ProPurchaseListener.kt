package unnamed

import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.SkuDetails
import com.dravorio.maker.instagram.post.main.ProActivity

/**
 * Handles the billing library's SKU-details reply for ProActivity: each returned SKU refreshes the
 * price labels, and an owned one is recorded as the purchase. Both callbacks end in
 * ProActivity.refreshProStatus with the isLoading flag given at construction. On success that call
 * sits in finally, so it runs even when the processor is not initialised, the list is null or
 * empty, or an exception is caught.
 */
class ProPurchaseListener(val activity: ProActivity, val isLoading: Boolean) :
    BillingProcessor.ISkuDetailsResponseListener {
    override fun onSkuDetailsResponse(list: List<SkuDetails>?) {
        val loading = isLoading
        val act = activity

        try {
            if (act.billingProcessor?.isInitialized() == true) {
                if (!list.isNullOrEmpty()) {
                    // The yearly plan's saving is reckoned against the monthly plan's price.
                    val monthlyPrice = list.firstOrNull { it.productId == Constants.skuMonthly }?.priceValue
                    val len = list.size
                    for (i in 0 until len) {
                        val skuDetails = list[i]
                        // Each owned SKU overwrites act.language and the stored KEY_LANGUAGE, so
                        // with several owned SKUs the last in list order wins. The success message
                        // is shown once per owned SKU.
                        if (act.billingProcessor!!.isPurchased(skuDetails.productId)) {
                            act.language = skuDetails.productId
                            act.purchaseChecked = true
                            act.userStore.putString(Constants.KEY_LANGUAGE, act.language)
                            act.showPurchaseSuccessMessage(skuDetails, act.billingProcessor!!)
                        }
                        // Prices update for every SKU, owned or not.
                        ProActivity.updatePriceTexts(act, skuDetails, monthlyPrice)
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            ProActivity.refreshProStatus(act, loading)
        }
    }

    override fun onSkuDetailsError(s: String?) {
        ProActivity.refreshProStatus(activity, isLoading)
    }
}
