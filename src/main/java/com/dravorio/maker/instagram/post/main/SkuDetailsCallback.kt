/*
 * Handles the SKU details reply for ProActivity: from the first entry of a non-empty list it shows
 * the purchase message when the billing processor is ready and logs the purchase to analytics, and
 * every outcome, including an error callback, ends by opening the success screen.
 */
package com.dravorio.maker.instagram.post.main

import com.anjlab.android.iab.v3.SkuDetails
import unnamed.Analytics
import com.anjlab.android.iab.v3.BillingProcessor
import unnamed.Constants

/**
 * Callback for the SKU details query of ProActivity.
 */
class SkuDetailsCallback(
    private val activity: ProActivity,
    private val sku: String
) : BillingProcessor.ISkuDetailsResponseListener {

    override fun onSkuDetailsResponse(list: List<SkuDetails>?) {
        try {
            if (!list.isNullOrEmpty()) {
                val skuDetails = list[0]
                val billingManager = activity.billingProcessor
                if (billingManager != null && billingManager.isInitialized()) {
                    activity.showPurchaseSuccessMessage(skuDetails, billingManager)
                }

                // A missing stored user id throws here; the catch prints it, so tracking is
                // skipped.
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
            // Finally guarantees one success-screen call per response.
            ProActivity.openSuccessScreen(activity)
        }
    }

    override fun onSkuDetailsError(message: String?) {
        ProActivity.openSuccessScreen(activity)
    }
}
