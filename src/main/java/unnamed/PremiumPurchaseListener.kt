/*
 * Handles the billing library's SKU details callback for the search screen. Each returned SKU that
 * the billing processor reports as purchased is recorded on the activity. Its product ID and a
 * lifetime-premium success message are also stored in the activity's user data. Success, an
 * exception or an error callback all lead to SearchActivity.queryProducts.
 */
package unnamed

import com.anjlab.android.iab.v3.BillingProcessor
import com.dravorio.maker.instagram.post.base.MyApplication
import com.anjlab.android.iab.v3.SkuDetails
import com.dravorio.maker.instagram.post.main.SearchActivity

class PremiumPurchaseListener(val activity: SearchActivity) : BillingProcessor.ISkuDetailsResponseListener {
  override fun onSkuDetailsResponse(details: List<SkuDetails>?) {
    try {
      // A missing or uninitialized processor, or an empty or null list, skips the loop, but
      // queryProducts still runs in finally.
      if (activity.billingProcessor != null && activity.billingProcessor!!.isInitialized() && details != null && !details.isEmpty()) {
        val size = details.size
        for (i in 0 ..< size) {
          val skuDetails = details.get(i)
          val billingManager = activity.billingProcessor
          val productId = skuDetails.productId
          if (billingManager!!.isPurchased(productId)) {
            // If several SKUs are purchased, each pass overwrites the same fields and keys, so the
            // last one in the list is what remains.
            activity.language = productId
            activity.purchaseChecked = true
            activity.mStoreUserData.putString(
              Constants.PURCHASED_PRODUCT_KEY,
              productId
            )
            activity.mStoreUserData.putString(
              Constants.PURCHASE_MESSAGE_KEY,
              MyApplication.getInstance().getAppContext()!!.getString(
                StringResources.lifetime_premium_success
              )
            )
          }
        }
      }
    } catch (e: Exception) {
      e.printStackTrace()
    } finally {
      // Runs after normal completion and after a caught exception alike.
      SearchActivity.queryProducts(activity)
    }
  }
  override fun onSkuDetailsError(paramString: String?) {
    SearchActivity.queryProducts(activity)
  }
}
