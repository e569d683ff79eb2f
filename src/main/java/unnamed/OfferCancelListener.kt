package unnamed

import android.content.DialogInterface

/**
 * Cancel listener of the special offer sheet. Cancelling also dismisses the sheet, and the
 * dismiss listener (OfferDismissListener) does the clean-up, so nothing is done here.
 */
class OfferCancelListener : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
    }
}
