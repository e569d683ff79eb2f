/*
 * Handles the result of a billing product-details query for FontsActivity. Each purchased product
 * is recorded on the activity and in its mStoreUserData bundle. After a result or an error, the
 * activity then goes on to requestWritePermissions.
 */
package unnamed

import com.anjlab.android.iab.v3.BillingProcessor
import com.dravorio.maker.instagram.post.base.MyApplication
import com.anjlab.android.iab.v3.SkuDetails
import com.dravorio.maker.instagram.post.main.FontsActivity

class FontsPurchaseListener(
    val billingManager: BillingProcessor,
    val activity: FontsActivity
) : BillingProcessor.ISkuDetailsResponseListener {

    override fun onSkuDetailsResponse(purchasesList: List<SkuDetails>?) {
        // When billing is not initialized or the list is null, nothing is recorded, but control
        // still falls through to the permission request.
        if (billingManager.isInitialized() && purchasesList != null) {
            for (product in purchasesList) {
                if (billingManager.isPurchased(product!!.productId)) {
                    activity.language = product.productId
                    activity.purchaseChecked = true
                    val eventsBundle = activity.mStoreUserData
                    // putString overwrites an existing key, so when several products are
                    // purchased, the last one in the list sets language and both bundle entries.
                    eventsBundle.putString(Constants.KEY_PURCHASED_PRODUCT, product.productId)
                    eventsBundle.putString(
                        Constants.KEY_PURCHASE_MESSAGE,
                        MyApplication.getInstance().appContext!!.getString(StringResources.lifetime_premium_success)
                    )
                }
            }
        }
        FontsActivity.requestWritePermissions(activity)
    }

    /*
     * On failure, continue the same way as after a successful query.
     */
    override fun onSkuDetailsError(errorReason: String?) {
        FontsActivity.requestWritePermissions(activity)
    }
}
