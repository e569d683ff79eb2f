/*
 * Handles the billing library's SKU details reply for one template purchase: on a non-empty list
 * it records an analytics purchase event and marks the template as bought in the activity's store,
 * otherwise it shows the purchase prompt text.
 */
package unnamed

import com.anjlab.android.iab.v3.BillingProcessor
import com.dravorio.maker.instagram.post.base.MyApplication
import com.anjlab.android.iab.v3.SkuDetails
import com.dravorio.maker.instagram.post.main.CoverDownloadActivity
import kotlin.jvm.internal.Ref

class CoverPurchaseListener(
    val templateId: String,
    val activity: CoverDownloadActivity,
    val resultRef: Ref.ObjectRef<String>

) : BillingProcessor.ISkuDetailsResponseListener {

    override fun onSkuDetailsResponse(skuDetails: List<SkuDetails>?) {
        // A null list returns at once and leaves the screen text unchanged.
        if (skuDetails == null) return
        try {
            val sdl = skuDetails.size
            if (sdl > 0) {
                val skuDetail = skuDetails[0]
                // Throws if the analytics id is absent; the catch below then prints it, and the
                // template is not marked purchased.
                val fontId = activity.mStoreUserData.getString(Constants.PREF_ANALYTICS_ID)!!
                val price = skuDetail.priceValue
                Analytics.trackPurchase(templateId, fontId, resultRef.element, price.toString(), "", "")
                activity.mStoreUserData.putBoolean(templateId, true)
            } else {
                activity.binding.textViewDownloadContent.text =
                    (MyApplication.instance.appContext!!.getString(StringResources.purchase_template))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onSkuDetailsError(skuId: String?) {
        activity.binding.textViewDownloadContent.text =
            (MyApplication.instance.appContext!!.getString(StringResources.purchase_template))
    }

}
