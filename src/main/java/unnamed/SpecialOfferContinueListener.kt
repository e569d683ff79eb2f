package unnamed

import android.os.SystemClock
import android.view.View
import com.anjlab.android.iab.v3.BillingProcessor

/**
 * Click listeners merged into one class; the mode picks the behaviour and the cast of host.
 * Mode 1: the continue button of BillingBaseActivity's special offer sheet. The sheet offers the
 * lifetime offer price, so the button starts the purchase of that product.
 */
class SpecialOfferContinueListener(val host: Any, val mode: Int, val manager: BillingProcessor) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            1 -> {
                val activity = host as BillingBaseActivity
                // Clicks within 600 ms of the last accepted click are ignored.
                if (SystemClock.elapsedRealtime() - Constants.lastClickTime < 600L) {
                    return
                }
                Constants.lastClickTime = SystemClock.elapsedRealtime()
                activity.purchaseSku(manager, Constants.SKU_LIFETIME_OFFER)
            }
        }
    }
}
