package unnamed

import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.SkuDetails
import kotlin.jvm.internal.Ref

/**
 * Store details of a template's product (productId "template_<name>"), asked for by the template
 * details sheet: its download button then reads the template's name (formattedText) and the price.
 * A failed query leaves the button as it is.
 */
class PriceCallback(
    private val productId: String,
    private val fragment: CoverDetailsFragment,
    private val formattedText: Ref.ObjectRef<String>
) : BillingProcessor.ISkuDetailsResponseListener {

    override fun onSkuDetailsResponse(products: MutableList<SkuDetails>?) {
        val details = products?.firstOrNull { it.productId == productId } ?: return
        val binding = fragment.binding ?: return
        binding.textViewDownloadContent.text = formattedText.element + " - " + details.priceText
    }

    override fun onSkuDetailsError(error: String?) {
    }
}
