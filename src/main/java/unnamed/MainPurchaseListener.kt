/*
 * Checks the returned SKUs against active subscriptions on the main screen, records each
 * subscribed product and shows a success message, then resyncs the pro flag whatever the outcome.
 */
package unnamed

import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.SkuDetails
import com.dravorio.maker.instagram.post.main.MainActivity
import unnamed.Constants as Constants2

class MainPurchaseListener(val activity: MainActivity) : BillingProcessor.ISkuDetailsResponseListener {

    override fun onSkuDetailsResponse(skuDetails: List<SkuDetails>?) {
        try {
            if (activity.billingProcessor != null) {
                if (!(activity.billingProcessor)!!.isInitialized() || skuDetails == null || skuDetails.isEmpty()) return

                val sd1 = skuDetails.size

                for (j in 0 until sd1) {
                    val skuDetail = skuDetails[j]
                    // If several SKUs are subscribed, each one shows a message, but the last one
                    // processed is what remains in language and the stored pref.
                    if (activity.billingProcessor!!.isSubscribed(skuDetail.productId)) {
                        activity.language = skuDetail.productId
                        activity.purchaseChecked = true
                        activity.userStore.putString(Constants2.PREF_PURCHASED_PRODUCT, activity.language)
                        activity.showPurchaseSuccessMessage(skuDetail, activity.billingProcessor!!)


                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs on every path, including the early return and caught exceptions, so the pro
            // flag is resynced after each reply.
            MainActivity.syncProFlag(activity)
        }
    }

    override fun onSkuDetailsError(skuId: String?) {
        MainActivity.syncProFlag(activity)
    }

}
