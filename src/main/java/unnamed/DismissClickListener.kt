package unnamed

import android.content.DialogInterface

/**
 * The "no" button of a confirm dialog: it only closes the dialog.
 */
class DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
