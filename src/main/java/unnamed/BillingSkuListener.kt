/*
 * Handles the billing processor's reply to a product details query. Each purchased product id is
 * set on the activity and stored in its preferences along with a success message. After either the
 * reply or an error, the activity's flag is saved and broadcast.
 */
package unnamed

import com.anjlab.android.iab.v3.BillingProcessor
import com.dravorio.maker.instagram.post.R
import com.dravorio.maker.instagram.post.base.MyApplication
import com.anjlab.android.iab.v3.SkuDetails
import com.dravorio.maker.instagram.post.main.LogosActivity

class BillingSkuListener(
    private val billingClient: BillingProcessor,
    private val activity: LogosActivity
) : BillingProcessor.ISkuDetailsResponseListener {

    override fun onSkuDetailsResponse(list: MutableList<SkuDetails>?) {
        if (billingClient.isInitialized() && list != null) {
            for (skuDetails in list) {
                if (billingClient.isPurchased(skuDetails.productId)) {
                    val sku = skuDetails.productId
                    // With several purchases each one overwrites the one before, so the last
                    // purchased item in the list is kept.
                    activity.language = sku
                    activity.purchaseChecked = true
                    val preference = activity.mStoreUserData
                    preference.putString(Constants.PURCHASE_KEY, sku)
                    preference.putString(
                        Constants.SHOW_SUCCESS_ALERT,
                        MyApplication.instance.appContext!!.getString(R.string.lifetime_premium_success)
                    )
                }
            }
        }
        LogosActivity.saveAndBroadcastFlag(activity)

    }

    override fun onSkuDetailsError(code: String?) {
        LogosActivity.saveAndBroadcastFlag(activity)
    }
}
