/*
 * Handles the billing library's product-detail response for the settings screen. For each returned
 * product that the processor reports as purchased, it stores the product id as the activity's
 * language, marks the purchase as checked, saves that value and shows a success message. Both the
 * response path and the error path end by calling toggleNotificationSetting.
 */
package unnamed

import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.SkuDetails
import com.dravorio.maker.instagram.post.main.SettingsActivity

class BillingQueryListener(val activity: SettingsActivity) : BillingProcessor.ISkuDetailsResponseListener {

    override fun onSkuDetailsResponse(skuDetailsList: List<SkuDetails>?) {
        val activity = activity
        try {
            // Nothing is examined unless the processor exists and is initialized, and a null or
            // empty list skips straight to finally, so the toggle still runs.
            if (activity.billingProcessor?.isInitialized == true) {
                if (!skuDetailsList.isNullOrEmpty()) {
                    for (details in skuDetailsList) {
                        if (activity.billingProcessor!!.isPurchased(details.productId)) {
                            val productId = details.productId
                            activity.language = productId
                            activity.purchaseChecked = true
                            activity.mStoreUserData.putString(Constants.KEY_LANGUAGE, activity.language)
                            activity.showPurchaseSuccessMessage(details, activity.billingProcessor!!)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            SettingsActivity.toggleNotificationSetting(activity)
        }
    }

    override fun onSkuDetailsError(errorMessage: String?) {
        SettingsActivity.toggleNotificationSetting(activity)
    }
}
