package unnamed

import android.content.DialogInterface

/**
 * The cancelling button of a confirm dialog (BillingBaseActivity.showConfirmDialog): the dialog is
 * closed and nothing else happens. The mode some callers pass picks nothing more.
 */
class CancelClickListener(val mode: Int) : DialogInterface.OnClickListener {

    constructor() : this(0)

    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
