package unnamed

/**
 * Told when a screen's work behind a progress dialog is over, so it can close the dialog.
 */
interface DialogCallback {
    fun onDialogDismissed()
}
