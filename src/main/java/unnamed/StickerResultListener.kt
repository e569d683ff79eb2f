/*
 * Reacts to a purchase query's outcome. Both success and error call
 * StickersActivity.queryPurchases again, but success first syncs purchased templates, and only if
 * the billing processor is initialized.
 */
package unnamed

import com.anjlab.android.iab.v3.BillingProcessor
import com.dravorio.maker.instagram.post.main.StickersActivity

class StickerResultListener(@JvmField val item:  BillingProcessor,  @JvmField val activity:  StickersActivity) : BillingProcessor.IPurchasesResponseListener {
    override fun onPurchasesSuccess() {
        if (item.isInitialized()) {
            activity.syncPurchasedTemplates(item)
        }
        StickersActivity.queryPurchases(activity)
    }

    override fun onPurchasesError() {
        StickersActivity.queryPurchases(activity)
    }

}
