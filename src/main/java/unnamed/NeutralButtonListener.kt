package unnamed

import android.content.DialogInterface

/**
 * Listener of the empty neutral button of BillingBaseActivity.showConfirmDialog. A button with no
 * text is not shown, so there is nothing to do.
 */
class NeutralButtonListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}
