package unnamed

import android.content.DialogInterface

/**
 * Dismiss listeners merged into one class; the mode picks the behaviour and the cast of host.
 * Mode 0: the special offer sheet of BillingBaseActivity was dismissed, so its countdown stops.
 */
class OfferDismissListener(val mode: Int, val host: Any) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when (mode) {
            0 -> {
                val activity = host as BillingBaseActivity
                activity.offerCountdownTimer?.cancel()
            }
        }
    }
}
