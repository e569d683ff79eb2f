/*
 * On dismissal, cancels the loading listener and closes and clears SettingsActivity's loading
 * dialog if it is showing, then re-enables the share-app layout.
 */
package unnamed

import com.dravorio.maker.instagram.post.main.SettingsActivity

internal class SettingsDialogCallback(val activity: SettingsActivity) : DialogCallback {
    override fun onDialogDismissed() {
        try {
            if (activity.loadingDialog?.isShowing == true) {
                activity.loadingListener?.cancel()
                activity.loadingDialog!!.dismiss()
                activity.loadingDialog = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This line is outside the try, so the layout is re-enabled even when closing the dialog
        // throws.
        activity.binding.layoutShareApp.isEnabled = true
    }
}
