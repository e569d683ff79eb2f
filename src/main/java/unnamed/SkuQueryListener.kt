/*
 * Handles the billing library's SKU details reply for the download screen. When the activity's
 * billing helper is initialized, each returned product that the helper reports as purchased is
 * passed to handlePurchase. It also flags the activity as purchased and writes the product id and
 * a success message to storage. The inventory query follows in every case.
 */
package unnamed

import com.anjlab.android.iab.v3.BillingProcessor
import com.dravorio.maker.instagram.post.base.MyApplication
import com.anjlab.android.iab.v3.SkuDetails
import com.dravorio.maker.instagram.post.main.CoverDownloadActivity
import unnamed.Constants as Constants2

class SkuQueryListener(private var activity: CoverDownloadActivity) : BillingProcessor.ISkuDetailsResponseListener {
    override fun onSkuDetailsResult(skuDetails: List<SkuDetails>?) {
        val mActivity = activity
        try {
            if (mActivity.billingHelper != null && mActivity.billingHelper!!.isInitialized()) {
                // A null or empty list leaves the purchase state unchanged.
                if (skuDetails != null && skuDetails.isNotEmpty()) {
                    for (details in skuDetails) {
                        if (mActivity.billingHelper!!.isPurchased(details.productId)) {
                            mActivity.handlePurchase(details.productId)
                            mActivity.isPurchased = true
                            mActivity.getStorage().putString(Constants2.PREF_PURCHASED_PRODUCT_ID, details.productId)
                            mActivity.getStorage().putString(
                                Constants2.PREF_PURCHASE_MESSAGE,
                                MyApplication.instance.appContext!!.getString(R.string.lifetime_premium_success)
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        finally {
            // This call sits in finally, so the inventory query still runs after an exception in
            // the checks.
            CoverDownloadActivity.queryInventory(mActivity)
        }
    }

    /**
     * An error reply skips the purchase checks but still moves on to the inventory query.
     */
    override fun onSkuDetailsError(errorMessage: String?) {
        CoverDownloadActivity.queryInventory(activity)
    }

}
