package unnamed

import android.app.Activity
import com.dravorio.maker.instagram.post.viewmodels.ContentData

/**
 * Purchase state of paid templates.
 */
object TemplateHelper {

    /**
     * Asks the billing library to load the owned purchases again, so that a template bought
     * elsewhere (another device, a restore) counts as bought from the next tap on.
     */
    fun checkPurchase(activity: Activity, data: ContentData) {
        try {
            (activity as BillingBaseActivity).billingProcessor?.loadOwnedPurchasesFromGoogleAsync(null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
