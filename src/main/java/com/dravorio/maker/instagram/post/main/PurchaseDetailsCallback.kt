package com.dravorio.maker.instagram.post.main

import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.SkuDetails
import unnamed.Analytics
import unnamed.BillingBaseActivity
import unnamed.Constants

/**
 * Details of a product that was just bought: the success message is shown and the purchase is
 * tracked with its price and the offer labels, which are then cleared.
 */
class PurchaseDetailsCallback(private val activity: BillingBaseActivity, private val sku: String) : BillingProcessor.ISkuDetailsResponseListener {

    override fun onSkuDetailsResponse(list: List<SkuDetails>?) {
        if (list.isNullOrEmpty()) return
        try {
            val skuDetails = list[0]
            val billingProcessor = activity.billingProcessor
            if (billingProcessor != null && billingProcessor.isInitialized()) {
                activity.showPurchaseSuccessMessage(skuDetails, billingProcessor)
            }
            Analytics.trackPurchase(
                sku,
                activity.mStoreUserData.getString(Constants.KEY_USER_ID) ?: "",
                sku,
                skuDetails.priceValue.toString(),
                activity.specialOfferLabel,
                activity.discountOfferLabel
            )
            activity.specialOfferLabel = ""
            activity.discountOfferLabel = ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onSkuDetailsError(error: String?) {}
}
