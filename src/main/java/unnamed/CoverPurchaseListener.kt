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

    override fun onSkuDetailsLoaded(skuDetails: List<SkuDetails>?) {
        if (skuDetails == null) return
        try {
            val sdl = skuDetails.size
            if (sdl > 0) {
                val skuDetail = skuDetails[0]
                val fontId = activity.userStore.getString(Constants.PREF_ANALYTICS_ID)!!
                val price = skuDetail.price
                Analytics.logPurchase(templateId, fontId, resultRef.element, price.toString(), "", "")
                activity.userStore.putBoolean(templateId, true)
            } else {
                activity.mBinding.textViewPurchase.text =
                    (MyApplication.instance.appContext!!.getString(StringResources.purchase_template))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onError(skuId: String?) {
        activity.mBinding.textViewPurchase.text =
            (MyApplication.instance.appContext!!.getString(StringResources.purchase_template))
    }

}
