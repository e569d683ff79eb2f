package unnamed

import com.anjlab.android.iab.v3.BillingProcessor
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.main.SettingsActivity

/**
 * "Restore purchase" from Settings: after the owned purchases are reloaded, the purchase state is
 * refreshed, and the user is told the restore worked when the number of owned products and
 * subscriptions differs from ownedCount (taken before the reload).
 */
class RestoreCheckCallback(
    private val activity: SettingsActivity,
    private val billingProcessor: BillingProcessor,
    private val ownedCount: Int
) : BillingProcessor.IPurchasesResponseListener {

    override fun onPurchasesSuccess() {
        try {
            activity.restorePurchases()
            val size = billingProcessor.listOwnedProducts().size + billingProcessor.listOwnedSubscriptions().size
            val message = MyApplication.instance.appContext!!.getString(
                if (size != ownedCount) R.string.settings_restore_success else R.string.settings_restore_fail
            )
            FaqHelper.showSnackbar(activity.binding.layoutSettingsParent, message)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPurchasesError() {
        try {
            FaqHelper.showSnackbar(
                activity.binding.layoutSettingsParent,
                MyApplication.instance.appContext!!.getString(R.string.settings_restore_fail)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
