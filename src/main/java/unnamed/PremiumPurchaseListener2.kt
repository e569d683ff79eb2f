/*
 * Handles the billing library's SKU details reply. For each returned product that is already
 * purchased, it sets activity.language to the product ID, sets purchaseChecked, and stores the ID
 * and a lifetime-premium success message in the user store. requestWritePermissions runs
 * afterwards in every case: on error, on a null list, or when billing is not initialized.
 */
package unnamed

import com.anjlab.android.iab.v3.BillingProcessor
import com.dravorio.maker.instagram.post.base.MyApplication
import com.anjlab.android.iab.v3.SkuDetails
import com.dravorio.maker.instagram.post.main.ColorPaletteDisplayActivity
import unnamed.Constants as Constants2

class PremiumPurchaseListener2(
    private val billing: BillingProcessor,
    private val activity: ColorPaletteDisplayActivity
) : BillingProcessor.ISkuDetailsResponseListener {

    override fun onSkuDetailsResponse(skuDetailsList: MutableList<SkuDetails>?) {
        if(billing.isInitialized()) {
            skuDetailsList?.let {
                for (skuDetail in skuDetailsList) {
                    val productId = skuDetail.productId
                    if (billing.isPurchased(productId)) {
                        // With several purchased products each write replaces the previous one, so
                        // the last one in list order is kept.
                        activity.language = productId
                        activity.purchaseChecked = true
                        activity.userStore.let { prefs ->
                            prefs.putString(
                                Constants2.PURCHASED_PRODUCT_ID,
                                productId
                            )
                            prefs.putString(
                                Constants2.PREMIUM_SUCCESS_MESSAGE,
                                MyApplication.instance.appContext!!.getString(R.string.lifetime_premium_success)
                            )
                        }
                    }
                }
            }
        }

        ColorPaletteDisplayActivity.requestWritePermissions(activity)
    }

    override fun onSkuDetailsError(errorMessage: String?) {
        ColorPaletteDisplayActivity.requestWritePermissions(activity)
    }
}
