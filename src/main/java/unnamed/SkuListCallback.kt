/*
 * Fills in the lifetime offer prices through two chained billing queries. SkuListCallback takes
 * the first SkuDetails from an earlier query and starts a second query for
 * Constants.lifetimeOfferSku. LifetimeOfferCallback then shows the first price as the old price
 * and the offer SKU's price in the special-offer text. Errors from either query are ignored.
 */
package unnamed

import com.anjlab.android.iab.v3.BillingProcessor
import android.view.View
import com.anjlab.android.iab.v3.SkuDetails
import com.dravorio.maker.instagram.post.main.WorkSpaceActivity
import androidx.appcompat.widget.AppCompatTextView
import com.dravorio.maker.instagram.post.base.MyApplication
import unnamed.ViewIds as ResourceIds

class SkuListCallback(
    private val view: View,
    private val activity: WorkSpaceActivity
) : BillingProcessor.ISkuDetailsResponseListener {
    override fun onSkuDetails(list: List<SkuDetails>?) {
        try {
            // Nothing happens unless billing is ready and the first query returned at least one
            // SKU; only list[0] is used.
            if (activity.billingProcessor != null && activity.billingProcessor!!.isReady && list != null && list.isNotEmpty()) {
                val skuDetails = list[0]
                activity.billingProcessor!!.querySku(
                    LifetimeOfferCallback(
                        view,
                        activity,
                        skuDetails
                    ), Constants.lifetimeOfferSku
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onSkuError(error: String?) {}

    internal class LifetimeOfferCallback(
        private val view: View,
        private val activity: WorkSpaceActivity,
        private val details: SkuDetails
    ) : BillingProcessor.ISkuDetailsResponseListener {
        override fun onSkuDetails(list: List<SkuDetails>?) {
            try {
                // A null or empty result leaves both text views unchanged.
                if (list != null && list.isNotEmpty()) {
                    val sku = list[0]
                    view.findViewById<AppCompatTextView>(ResourceIds.textViewOldOfferPrice).text =
                        AppUtils.trimDecimalZeros(
                            activity.activity,
                            details.priceText
                        )
                    // The offer price goes into the special_offer_price string taken from the
                    // application's current context. A null context throws, which is caught below,
                    // and the old price stays already set.
                    view.findViewById<AppCompatTextView>(ResourceIds.textViewOfferPrice).text =
                        String.format(
                            MyApplication.instance.currentContext!!
                                .getString(StringResources.special_offer_price),
                            AppUtils.trimDecimalZeros(
                                activity.activity,
                                sku.priceText
                            )
                        )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onSkuError(error: String?) {}
    }
}
