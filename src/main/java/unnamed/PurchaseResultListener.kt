/*
 * Handles the product-details reply for MainActivity: each returned product that the billing
 * processor reports as purchased marks the purchase as checked, becomes the activity's language,
 * and is saved to userStore with a lifetime-premium message. After a reply, an exception or an
 * error, control moves on to queryInventoryGroupB.
 */
package unnamed

import com.anjlab.android.iab.v3.BillingProcessor
import com.dravorio.maker.instagram.post.base.MyApplication
import com.anjlab.android.iab.v3.SkuDetails
import com.dravorio.maker.instagram.post.main.MainActivity

class PurchaseResultListener(private val activity: MainActivity) : BillingProcessor.ISkuDetailsResponseListener {

    override fun onSkuDetailsResponse(packsDetails: MutableList<SkuDetails>?) {
        try {
            with(activity) {
                // A null or empty list, or an uninitialized processor, skips the loop but not the
                // finally block.
                if (billingProcessor?.isInitialized() == true && packsDetails?.isNotEmpty() == true) {

                    for (skuDetails in packsDetails) {
                        val isLifetime = billingProcessor!!.isPurchased(skuDetails.productId)

                        if (isLifetime) {
                            purchaseChecked = true
                            // If several products are purchased, the last one in the list is what
                            // remains.
                            language = skuDetails.productId
                            userStore.putString(Constants.PREF_PURCHASED_PRODUCT, skuDetails.productId)
                            userStore.putString(
                                Constants.PREF_PURCHASE_MESSAGE,
                                MyApplication.instance.appContext!!.getString(StringResources.lifetime_premium_success)
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {

            activity.queryInventoryGroupB()

        }
    }

    override fun onSkuDetailsError(error: String?) {
        activity.queryInventoryGroupB()
    }


}
