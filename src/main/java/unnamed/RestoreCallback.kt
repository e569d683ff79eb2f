package unnamed

import com.anjlab.android.iab.v3.BillingProcessor
import com.dravorio.maker.instagram.post.main.ProActivity

/**
 * The owned purchases of the Pro screen were reloaded: the template flags follow them, then the
 * lifetime product is checked, whether the reload worked or not.
 */
class RestoreCallback(private val activity: ProActivity, private val showPro: Boolean) : BillingProcessor.IPurchasesResponseListener {

    override fun onPurchasesSuccess() {
        try {
            val billingProcessor = activity.billingProcessor
            if (billingProcessor != null && billingProcessor.isInitialized()) {
                activity.syncPurchasedTemplates(billingProcessor)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            ProActivity.checkSubscriptions(activity, showPro)
        }
    }

    override fun onPurchasesError() {
        ProActivity.checkSubscriptions(activity, showPro)
    }
}
