/*
 * Settings-screen counterpart of the subscription check: for each SKU that is purchased, it stores
 * the product id and a lifetime premium message in the user store, then requeries products
 * whatever the outcome.
 */
package unnamed

import com.anjlab.android.iab.v3.BillingProcessor
import com.dravorio.maker.instagram.post.base.MyApplication
import com.anjlab.android.iab.v3.SkuDetails
import com.dravorio.maker.instagram.post.main.SettingsActivity
import unnamed.Constants as Constants2

class SettingsPurchaseListener(val activity: SettingsActivity) : BillingProcessor.ISkuDetailsResponseListener {

    override fun onSkuDetailsResponse(skuDetails: List<SkuDetails>?) {

        try {
            if (activity.billingProcessor != null) {
                if (!activity.billingProcessor!!.isInitialized() || skuDetails == null || skuDetails.isEmpty()) return

                val sd1 = skuDetails.size

                for (j in 0 until sd1) {
                    val skuDetail = skuDetails[j]
                    if (activity.billingProcessor!!.isPurchased(skuDetail.productId)) {
                        activity.language = skuDetail.productId
                        activity.purchaseChecked = true
                        activity.userStore.putString(Constants2.PREF_PURCHASED_PRODUCT, skuDetail.productId)
                        // The message is only saved here and not shown; with several purchased
                        // SKUs, the last one's id is the one that remains.
                        activity.userStore.putString(Constants2.PREF_PURCHASE_MESSAGE,
                            MyApplication.instance.appContext!!.getString(StringResources.lifetime_premium_success))
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Reached on every path, so products are requeried even after the early return or a
            // caught exception.
            SettingsActivity.queryProducts(activity)
        }

    }

    override fun onSkuDetailsError(skuId: String?) {
        SettingsActivity.queryProducts(activity)
    }

}
