/*
 * Purchase-query listener for SearchActivity. On success, if the activity's billing processor
 * exists and is initialized, it syncs purchased templates from it and prints any exception. Both
 * success and error end by calling SearchActivity.queryPurchases with the activity.
 */
package unnamed

import com.anjlab.android.iab.v3.BillingProcessor
import com.dravorio.maker.instagram.post.main.SearchActivity

class SearchTaskCallback(@JvmField val activity: SearchActivity) :
    BillingProcessor.IPurchasesResponseListener {
    override fun onPurchasesSuccess() {
        try {
            if (activity.billingProcessor != null && activity.billingProcessor!!.isInitialized()) {
                activity.syncPurchasedTemplates(activity.billingProcessor!!)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            SearchActivity.Companion.queryPurchases(activity)
        }
    }

    override fun onPurchasesError() {
        SearchActivity.Companion.queryPurchases(activity)
    }
}
