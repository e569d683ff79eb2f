package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.SkuDetails
import com.dravorio.maker.instagram.post.base.MyApplication

/**
 * The price of the editor's discount offer (the offer SKU) in its sheet, once the store answers;
 * without an answer the sheet keeps its texts.
 */
class OfferSkuCallback(private val view: View, private val owner: BillingBaseActivity) : BillingProcessor.ISkuDetailsResponseListener {
    override fun onSkuDetailsResponse(skuDetails: List<SkuDetails>?) {
        val details = skuDetails?.firstOrNull() ?: return
        view.findViewById<AppCompatTextView>(ViewIds.textViewOfferPrice)?.text = String.format(
            MyApplication.getInstance().appContext!!.getString(StringResources.special_offer_price),
            FaqHelper.trimDecimalZeros(owner.mActivity, details.priceText))
    }

    override fun onSkuDetailsError(error: String?) {
    }
}
