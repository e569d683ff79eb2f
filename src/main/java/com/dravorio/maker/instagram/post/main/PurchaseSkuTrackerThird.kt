/*
 * Responds to the SKU detail lookup for a purchased sku. From the first returned entry it shows
 * the success message when billing is initialized and logs the purchase to Analytics with the
 * current special and discount labels. Both labels are then reset to empty strings. Lookup errors
 * and null or empty lists produce no action.
 */
package com.dravorio.maker.instagram.post.main

import com.anjlab.android.iab.v3.SkuDetails
import com.anjlab.android.iab.v3.BillingProcessor
import unnamed.Analytics
import unnamed.Constants

class PurchaseSkuTrackerThird(private val activity: MainActivity, private val sku: String) : BillingProcessor.ISkuDetailsResponseListener {

    override fun onSkuDetailsResponse(list: MutableList<SkuDetails>?) {
        list?.let {
            if (it.isNotEmpty()) {
                try {
                    val skuDetails = it[0]
                    if (activity.billingProcessor?.isInitialized() == true)
                        activity.showPurchaseSuccessMessage(skuDetails, activity.billingProcessor!!)

                    // If getString returns null the !! throws before the labels are reset; the
                    // catch only prints the exception.
                    Analytics.trackPurchase(sku, activity.userStore.getString(Constants.KEY_USER_ID)!!, sku, skuDetails.priceValue.toString(), activity.specialOfferLabel,  activity.discountOfferLabel)
                    activity.specialOfferLabel = ""
                    activity.discountOfferLabel = ""
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onSkuDetailsError(message: String) {}
}
