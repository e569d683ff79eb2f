package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.dravorio.maker.instagram.post.gallerymodule.MediaActivity

/**
 * Click listener for a snackbar's action view, set once the bar is shown (SnackbarCallback). The
 * mode picks the host: 2 is the photo picker's "Google Photos is disabled" bar, whose "Enable"
 * action hides the bar and opens the Photos app's system settings page, where it can be enabled.
 */
class SnackbarActionListener(private val host: Any, private val mode: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            2 -> {
                val activity = host as MediaActivity
                activity.snackBar?.dismiss()
                val intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", "com.google.android.apps.photos", null)
                )
                try {
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
