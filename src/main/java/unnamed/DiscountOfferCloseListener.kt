package unnamed

import android.content.Intent
import android.os.SystemClock
import android.view.View

/**
 * Click listeners merged into one class; the mode picks the behaviour and the cast of host.
 * Mode 1: the close button of BillingBaseActivity's discount offer sheet. Like the close button
 * of the special offer sheet, the sheet is dismissed and the screens are told to refresh.
 */
class DiscountOfferCloseListener(val mode: Int, val host: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            1 -> {
                val activity = host as BillingBaseActivity
                // Clicks within 600 ms of the last accepted click are ignored.
                if (SystemClock.elapsedRealtime() - Constants.lastClickTime < 600L) {
                    return
                }
                Constants.lastClickTime = SystemClock.elapsedRealtime()
                activity.discountOfferDialog?.dismiss()
                val intent = Intent()
                intent.setAction(Constants.broadcastAction)
                activity.sendBroadcast(intent)
            }
        }
    }
}
