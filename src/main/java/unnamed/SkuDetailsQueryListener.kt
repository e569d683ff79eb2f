/*
 * Handles the result of a SKU detail lookup for the pro-sale screen. Each purchased product is
 * saved as the activity's purchase state, and recognised product IDs are stored on the matching
 * activity fields. An uninitialised processor or an empty result ends early. Both success and
 * error paths finish with updatePurchaseFlag, passing restore.
 */
package unnamed

import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.SkuDetails
import com.dravorio.maker.instagram.post.main.ProSaleActivity

class SkuDetailsQueryListener(
        @JvmField val activity: ProSaleActivity,
        @JvmField val restore: Boolean
) : BillingProcessor.ISkuDetailsResponseListener {
  override fun onSkuDetailsResponse(results: List<SkuDetails>?) {
    try {
      val billingProcessor = activity.billingProcessor
      if (billingProcessor == null || !billingProcessor.isInitialized())
        return
      if (results.isNullOrEmpty())
        return
      // When several SKUs are purchased, the last one in the list ends up as the stored state.
      results.forEach { skuDetails ->
        if (activity.billingProcessor!!.isPurchased(skuDetails.productId)) {
          activity.language = skuDetails.productId
          activity.purchaseChecked = true
          activity.userStore.putString(Constants.PREF_PURCHASE_STATE, activity.language)
          activity.showPurchaseSuccessMessage(skuDetails, activity.billingProcessor!!)
        }
        when (skuDetails.productId) {
          Constants.SKU_YEAR_OLD -> activity.yearOldSkuDetails = skuDetails
          Constants.SKU_MONTH_OLD -> activity.monthOldSkuDetails = skuDetails
          Constants.SKU_YEAR -> activity.yearSkuDetails = skuDetails
          Constants.SKU_MONTH -> activity.monthSkuDetails = skuDetails
        }
      }
    } catch (e: Exception) {
      e.printStackTrace()
    } finally {
      // Runs even after the early returns and caught exceptions above.
      ProSaleActivity.updatePurchaseFlag(activity, restore)
    }
  }

  override fun onSkuDetailsError(error: String?) {
    ProSaleActivity.updatePurchaseFlag(activity, restore)
  }
}
