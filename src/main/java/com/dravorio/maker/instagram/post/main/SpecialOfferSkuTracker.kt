/*
 * Logs a special-offer purchase once the billing library returns SKU details. It acts only when
 * billing is initialized and a list arrived, and it uses the first entry's price. The offer labels
 * sent to Analytics are fixed values, not the activity's labels, which stay untouched. No success
 * message is shown, and errors are only printed.
 */
package com.dravorio.maker.instagram.post.main

import com.anjlab.android.iab.v3.SkuDetails
import com.anjlab.android.iab.v3.BillingProcessor
import unnamed.Analytics
import unnamed.Constants
import unnamed.Constants as AppConstants

class SpecialOfferSkuTracker(private val activity: MainActivity, private val sku: String) : BillingProcessor.ISkuDetailsResponseListener {

    override fun onSkuDetailsResponse(list: MutableList<SkuDetails>?) {
        try {
            if (activity.billingProcessor?.isInitialized() == true) {
                list?.let {
                    // There is no emptiness check, so an empty list throws
                    // IndexOutOfBoundsException here, which the outer catch prints.
                    val skuDetails = it[0]
                    Analytics.trackPurchase(sku, activity.userStore.getString(Constants.KEY_USER_ID)!!, sku, skuDetails.priceValue.toString(), "special_offer", "Special Offer")

                    val map = HashMap<String, String>()
                    map["user_id"] = activity.userStore.getString(AppConstants.KEY_USER_ID)!!
                    map["item_name"] = sku
                    map["item_price"] = skuDetails.priceValue.toString()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Lookup errors are ignored, so nothing is tracked when the details request fails.
     */
    override fun onSkuDetailsError(message: String) {}
}
