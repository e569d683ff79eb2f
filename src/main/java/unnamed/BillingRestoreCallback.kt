package unnamed

import com.anjlab.android.iab.v3.BillingProcessor
import com.dravorio.maker.instagram.post.base.MyApplication
import com.dravorio.maker.instagram.post.main.ProSaleActivity

/**
 * "Restore purchase" on the Pro sale screen: after the owned purchases are reloaded, the purchase
 * state is checked again and the user is told whether anything changed. A restore counts as a
 * success only when the number of owned products and subscriptions differs from ownedCount.
 */
class BillingRestoreCallback(private val activity: ProSaleActivity, private val ownedCount: Int) : BillingProcessor.IPurchasesResponseListener {

    override fun onPurchasesSuccess() {
        try {
            activity.resetPurchaseState(false)
            val billingProcessor = activity.billingProcessor!!
            val size = billingProcessor.listOwnedProducts().size + billingProcessor.listOwnedSubscriptions().size
            val message = MyApplication.instance.appContext!!.getString(
                if (ownedCount != size) R.string.settings_restore_success else R.string.settings_restore_fail
            )
            FaqHelper.showSnackbar(activity.binding.layoutProSaleMain, message)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPurchasesError() {
        try {
            FaqHelper.showSnackbar(
                activity.binding.layoutProSaleMain,
                MyApplication.instance.appContext!!.getString(R.string.settings_restore_fail)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
