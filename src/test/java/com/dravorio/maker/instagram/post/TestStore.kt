/*
 * Stands in for the billing library's processor, answering from two in-memory maps: price fills
 * listing details and own fills purchases. Whether an owned id counts as a purchase or a
 * subscription depends only on whether it was priced with a period, so a subscription must be
 * priced before it is checked. purchase and subscribe only record the id and return false.
 * loadOwnedPurchasesFromGoogleAsync moves queued onReload ids into owned before reporting success,
 * which models a restore.
 */
package com.dravorio.maker.instagram.post

import android.app.Activity
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.PurchaseInfo
import com.anjlab.android.iab.v3.SkuDetails
import org.json.JSONObject
import unnamed.Constants

/**
 * The real billing library's processor answering as a store that holds only what the test itself
 * puts in it (prices with [price], purchases with [own]); a purchase flow it is asked to start ends
 * with no purchase, as with no store.
 */
class TestStore(activity: Activity, handler: BillingProcessor.IBillingHandler) :
    BillingProcessor(activity, Constants.LICENSE_KEY, handler) {
    private val details = HashMap<String, SkuDetails>()
    private val owned = HashMap<String, PurchaseInfo>()
    /**
     * Product ids passed to purchase or subscribe, in call order; tests read it to see which buy
     * flow started.
     */
    val flows = ArrayList<String>()
    /** Purchases the store finds on its next reload of the owned purchases (a restore). */
    val onReload = ArrayList<String>()

    fun price(id: String, text: String, value: Double, period: String = "", trial: String = "") = apply {
        // An empty period marks the product inapp and any other marks it subs, which isSub reads
        // back; value becomes micros, so 1.5 is stored as 1500000.
        details[id] = SkuDetails(JSONObject().put("productId", id).put("title", id).put("description", id)
            .put("type", if (period.isEmpty()) "inapp" else "subs").put("price", text).put("price_currency_code", "USD")
            .put("price_amount_micros", (value * 1_000_000).toLong()).put("subscriptionPeriod", period)
            .put("freeTrialPeriod", trial))
    }

    fun own(id: String, time: Long = System.currentTimeMillis()) = apply {
        owned[id] = PurchaseInfo(JSONObject().put("orderId", "test-$id").put("productId", id).put("purchaseTime", time)
            .put("purchaseState", 0).put("purchaseToken", "token-$id").put("autoRenewing", true).toString(), "", "")
    }

    /**
     * An id that was never priced counts as not a subscription, so calling own without price makes
     * it an in-app purchase.
     */
    private fun isSub(id: String) = details[id]?.isSubscription == true
    override fun isInitialized() = true
    override fun isPurchased(id: String) = owned.containsKey(id) && !isSub(id)
    override fun isSubscribed(id: String) = owned.containsKey(id) && isSub(id)
    override fun listOwnedProducts() = owned.keys.filter { !isSub(it) }
    override fun listOwnedSubscriptions() = owned.keys.filter { isSub(it) }
    override fun getPurchaseInfo(id: String) = if (isPurchased(id)) owned[id] else null
    override fun getSubscriptionPurchaseInfo(id: String) = if (isSubscribed(id)) owned[id] else null
    /**
     * Queued restores are applied first, then success is reported synchronously, so the listener
     * already sees them as owned.
     */
    override fun loadOwnedPurchasesFromGoogleAsync(listener: IPurchasesResponseListener?) {
        onReload.forEach { own(it) }
        onReload.clear()
        listener?.onPurchasesSuccess()
    }
    /**
     * Nothing is added to owned and false comes back, so the flow ends with no purchase.
     */
    override fun purchase(activity: Activity?, id: String): Boolean { flows.add(id); return false }
    override fun subscribe(activity: Activity?, id: String): Boolean { flows.add(id); return false }
    override fun release() {}
    /**
     * Ids without priced details are dropped, so a query for unpriced ids answers an empty list.
     */
    private fun answer(ids: List<String>, listener: ISkuDetailsResponseListener?) {
        listener?.onSkuDetailsResponse(ids.mapNotNull { details[it] })
    }
    override fun getPurchaseListingDetailsAsync(id: String, listener: ISkuDetailsResponseListener?) { answer(listOf(id), listener) }
    override fun getPurchaseListingDetailsAsync(ids: ArrayList<String>, listener: ISkuDetailsResponseListener?) = answer(ids, listener)
    override fun getSubscriptionListingDetailsAsync(id: String, listener: ISkuDetailsResponseListener?) { answer(listOf(id), listener) }
    override fun getSubscriptionsListingDetailsAsync(ids: ArrayList<String>, listener: ISkuDetailsResponseListener?) = answer(ids, listener)
}
