/*
 * Handles the billing library's product-details reply for the pro screen. A purchased product is
 * saved to the activity and to the user store, while a product not yet bought puts its price into
 * the lifetime title and hides the placeholder views. Whether the reply succeeds, fails or throws,
 * control ends in ProActivity.checkInAppPurchases with the same finish flag.
 */
package unnamed

import com.anjlab.android.iab.v3.BillingProcessor
import android.view.View
import com.dravorio.maker.instagram.post.base.MyApplication
import com.anjlab.android.iab.v3.SkuDetails
import com.dravorio.maker.instagram.post.main.ProActivity

class ProSkuDetailsCallback(
        val activity: ProActivity,
        val finishAfter: Boolean
) : BillingProcessor.ISkuDetailsResponseListener {
    override fun onSkuDetailsResponse(skus: List<SkuDetails>?) {
        try {
            // An uninitialised or missing processor skips all view work, but the finally block
            // still runs the purchase check.
            if (this.activity.billingProcessor?.isInitialized() != true) return
            if (skus.isNullOrEmpty()) return

            for (sku in skus) {
                // Each purchased sku overwrites the stored product, so with several purchased skus
                // the last one stays in language and in the store, and continue skips the price
                // display for it.
                if (this.activity.billingProcessor!!.isPurchased(sku.productId)) {
                    this.activity.purchaseChecked = true
                    this.activity.language = sku.productId
                    this.activity.userStore.putString(Constants.KEY_PURCHASED_PRODUCT, sku.productId)
                    this.activity.userStore.putString(
                        Constants.KEY_PURCHASE_MESSAGE, MyApplication.instance.appContext!!.getString(StringResources.lifetime_premium_success)
                    )
                    continue
                }

                val titleView = this.activity.binding.textViewProLifetimeTitle
                val format = MyApplication.instance.appContext!!.getString(StringResources.premium_lifetime_with_price)
                this.activity.getActivity()
                var price: String = sku.priceText
                // Drop a zero fraction such as ".00" or ",00" from the shown price
                try {
                    // The match ignores case, and any exception leaves the full price text.
                    if (price.endsWith(".00", true) || price.endsWith(",00", true)) {
                        price = TextTrimmer.dropLastThree(price)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // When several unpurchased skus arrive, each one overwrites the title, so the last
                // price is the one shown.
                titleView.setText(String.format(format, price))

                // Each view change has its own try so that one failing view does not stop the
                // others, while the final content change relies on the outer catch.
                try {
                    this.activity.binding.viewProLifetimeTitle.clearAnimation()
                    this.activity.binding.viewProLifetimeTitle.setVisibility(View.GONE)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                try {
                    this.activity.binding.viewProLifetimeContent.clearAnimation()
                    this.activity.binding.viewProLifetimeContent.setVisibility(View.GONE)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                try {
                    this.activity.binding.textViewProLifetimeTitle.setVisibility(View.VISIBLE)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                this.activity.binding.textViewProLifetimeContent.setVisibility(View.GONE)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            ProActivity.checkInAppPurchases(this.activity, this.finishAfter)
        }
    }

    override fun onSkuDetailsError(error: String?) {
        ProActivity.checkInAppPurchases(this.activity, this.finishAfter)
    }
}
