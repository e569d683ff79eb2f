/*
 * Reacts to the SKU details reply for ProActivity exactly as SkuDetailsCallback does: first list
 * entry only, purchase message if billing is initialized, analytics with the stored user id and
 * price, then the success screen.
 */
package com.dravorio.maker.instagram.post.main

import com.anjlab.android.iab.v3.SkuDetails
import unnamed.Analytics
import com.anjlab.android.iab.v3.BillingProcessor
import unnamed.Constants

class SkuDetailsListener(
    private val activity: ProActivity,
    private val sku: String
) : BillingProcessor.ISkuDetailsResponseListener {

    override fun onSkuDetailsResponse(list: List<SkuDetails>?) {
        try {
            if (!list.isNullOrEmpty()) {
                var skuDetails = list[0]
                val processor = activity.billingProcessor
                // A null or uninitialized processor skips only the message.
                if (processor != null && processor.isInitialized()) {
                    activity.showPurchaseSuccessMessage(skuDetails, processor)
                }

                // Throws without a stored user id, which skips tracking through the catch below.
                val userId = activity.mStoreUserData.getString(Constants.FETCH_USER_ID)!!

                // Track purchase
                Analytics.trackPurchase(
                    sku,
                    userId,
                    sku,
                    skuDetails.priceValue.toString(),
                    activity.specialOfferLabel,
                    activity.discountOfferLabel
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            ProActivity.openSuccessScreen(activity)
        }
    }

    /**
     * Errors also end on the success screen, untracked.
     */
    override fun onSkuDetailsError(message: String?) {
        ProActivity.openSuccessScreen(activity)
    }
}
