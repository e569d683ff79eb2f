package unnamed

import com.anjlab.android.iab.v3.BillingProcessor
import com.dravorio.maker.instagram.post.main.StickersActivity

class StickerResultListener(@JvmField val item:  BillingProcessor,  @JvmField val activity:  StickersActivity) : BillingProcessor.IPurchasesResponseListener {
    /**
     * Purchases are queried on completion and on cancel alike. The ready callback fires only for a
     * ready item.
     */
    override fun onComplete() {
        if (item.isReady()) {
            activity.onBillingReady(item)
        }
        StickersActivity.queryPurchases(activity)
    }

    override fun onCancel() {
        StickersActivity.queryPurchases(activity)
    }

}
