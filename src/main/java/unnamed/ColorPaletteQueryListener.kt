package unnamed

import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.SkuDetails
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.main.ColorPaletteDisplayActivity

/**
 * Details of the in-app products on the palette chooser: a product already bought is recorded as
 * the purchase (the last one listed wins). The stored premium flag is brought up to date after
 * every response, errors included.
 */
class ColorPaletteQueryListener(
    private val billing: BillingProcessor,
    private val activity: ColorPaletteDisplayActivity
) : BillingProcessor.ISkuDetailsResponseListener {

    override fun onSkuDetailsResponse(skuDetailsList: List<SkuDetails>?) {
        try {
            if (billing.isInitialized() && skuDetailsList != null) {
                for (skuDetails in skuDetailsList) {
                    if (billing.isPurchased(skuDetails.productId)) {
                        activity.language = skuDetails.productId
                        activity.purchaseChecked = true
                        activity.mStoreUserData.putString(Constants.PURCHASED_PRODUCT_ID, skuDetails.productId)
                        activity.mStoreUserData.putString(
                            Constants.PREMIUM_SUCCESS_MESSAGE,
                            MyApplication.instance.appContext!!.getString(R.string.lifetime_premium_success)
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            ColorPaletteDisplayActivity.updatePremiumFlag(activity)
        }
    }

    override fun onSkuDetailsError(error: String?) {
        ColorPaletteDisplayActivity.updatePremiumFlag(activity)
    }
}
