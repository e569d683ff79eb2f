package unnamed

import com.anjlab.android.iab.v3.BillingProcessor
import com.dravorio.maker.instagram.post.main.SettingsActivity
import kotlin.jvm.internal.Ref

/**
 * The settings screen's hidden purchase reset (the tenth tap on its counter row, whose counter is
 * count): once the owned purchases are loaded, each owned product is consumed so it can be bought
 * again, and the stored purchase flags follow the store.
 */
class ResetPurchaseCallback(private val activity: SettingsActivity, private val count: Ref.IntRef) :
    BillingProcessor.IPurchasesResponseListener {

    override fun onPurchasesSuccess() {
        val billing = activity.billingProcessor ?: return
        try {
            for (productId in billing.listOwnedProducts()) {
                billing.consumePurchaseAsync(productId, null)
            }
            activity.syncPurchasedTemplates(billing)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPurchasesError() {
    }
}
