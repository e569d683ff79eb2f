/*
 * Receives SKU detail results from BillingProcessor and logs the first item's price with the user
 * id through EventLogger. On success, on a null list, on an exception or on error, it always ends
 * by calling WorkSpaceActivity.finishSkuQuery.
 */
package com.dravorio.maker.instagram.post.main

import com.anjlab.android.iab.v3.SkuDetails

import java.util.HashMap

import com.anjlab.android.iab.v3.BillingProcessor
import unnamed.Constants
import unnamed.EventLogger
import unnamed.Constants as Constants2

class SkuQueryCallback(val activity: WorkSpaceActivity, val sku: String) : BillingProcessor.ISkuDetailsResponseListener {
    override fun onSkuDetailsLoaded(list: MutableList<SkuDetails>?) {
        try {
            if (list != null) {
                // A non-null but empty list throws here. The catch below prints the exception.
                val details = list[0]
                EventLogger.logItem(sku, this.activity.getUserStore().getString(Constants2.KEY_USER_ID)!!, sku, details.price.toString(), "special_offer", "Special Offer")
                val params2: MutableMap<String, String> = HashMap()
                params2["user_id"] = this.activity.getUserStore().getString(Constants2.KEY_USER_ID)!!
                params2["item_name"] = sku
                params2["item_price"] = details.price.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs after success, a null list or an exception alike, so the query is always marked
            // finished.
            WorkSpaceActivity.finishSkuQuery(this.activity)
        }
    }

    override fun onError(s: String?) {
        WorkSpaceActivity.finishSkuQuery(this.activity)
    }
}
