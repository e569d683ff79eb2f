/*
 * Handles the billing library's SKU detail lookup for one product on a cover details screen. On a
 * non-empty result it logs a purchase with the stored token preference, the held token and the
 * first SKU's amount, then marks the product as bought in preferences. On an empty result or a
 * failure it restores the purchase text.
 */
package unnamed

import com.anjlab.android.iab.v3.BillingProcessor
import androidx.appcompat.widget.AppCompatTextView
import com.dravorio.maker.instagram.post.R
import com.dravorio.maker.instagram.post.base.MyApplication
import com.anjlab.android.iab.v3.SkuDetails
import kotlin.jvm.internal.Ref
import unnamed.Constants as Constants2

class PurchaseCallback(
    val productId: String,
    val fragment: CoverDetailsFragment,
    val token: Ref.ObjectRef<String>
) :
    BillingProcessor.ISkuDetailsResponseListener {
    override fun onSkuDetailsReceived(list: List<SkuDetails?>?) {
        // A null list is ignored, leaving the purchase text unchanged.
        if (list == null) return
        try {
            val size = list.size
            if (size > 0) {
                val skuDetails1 = list[0]
                val purchase = productId
                // The !! means a missing token preference throws, and the catch only prints it, so
                // nothing is logged or stored.
                val tokenPref = fragment.getPreferences().getString(Constants2.TOKEN_PREF)!!
                val inventorySCId = skuDetails1!!.amount.toString()
                Analytics.logPurchase(purchase, tokenPref, token.element, inventorySCId, "", "")
                fragment.getPreferences().putBoolean(productId, true)
            } else if (fragment.binding != null) {
                (fragment.binding!!.purchaseText as AppCompatTextView).text =
                    MyApplication.instance!!.appContext!!.getString(R.string.purchase_template)
            }
        } catch (error: Exception) {
            error.printStackTrace()
        }
    }

    override fun onFailure(purchase: String?) {
        if (fragment.binding != null) {
            (fragment.binding!!.purchaseText as AppCompatTextView).text =
                MyApplication.instance!!.appContext!!.getString(R.string.purchase_template)
        }
    }
}
