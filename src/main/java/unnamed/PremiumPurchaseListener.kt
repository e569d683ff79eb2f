package unnamed

import com.anjlab.android.iab.v3.BillingProcessor
import com.dravorio.maker.instagram.post.base.MyApplication
import com.anjlab.android.iab.v3.SkuDetails
import com.dravorio.maker.instagram.post.main.SearchActivity

class PremiumPurchaseListener(val activity: SearchActivity) : BillingProcessor.ISkuDetailsResponseListener {
  override fun onSkuDetailsReceived(details: List<SkuDetails>?) {
    try {
      // Nothing is checked unless the billing manager is ready and at least one product detail
      // arrived.
      if (activity.billingManager != null && activity.billingManager!!.isReady() && details != null && !details.isEmpty()) {
        val size = details.size
        for (i in 0 ..< size) {
          val skuDetails = details.get(i)
          val billingManager = activity.billingManager
          val productId = skuDetails.productId
          // Every purchased product is recorded; a later match overwrites the stored product key
          // and message.
          if (billingManager!!.isPurchased(productId)) {
            activity.onProductPurchased(productId)
            activity.purchaseChecked = true
            activity.getUserStore().putString(
              Constants.PURCHASED_PRODUCT_KEY,
              productId
            )
            activity.getUserStore().putString(
              Constants.PURCHASE_MESSAGE_KEY,
              MyApplication.instance.getAppContext()!!.getString(
                StringResources.lifetime_premium_success
              )
            )
          }
        }
      }
    } catch (e: Exception) {
      e.printStackTrace()
    } finally {
      // Products are queried again whether the check succeeded, found nothing or threw.
      SearchActivity.queryProducts(activity)
    }
  }
  override fun onBillingError(paramString: String) {
    // A billing error still leads to the product query.
    SearchActivity.queryProducts(activity)
  }
}
