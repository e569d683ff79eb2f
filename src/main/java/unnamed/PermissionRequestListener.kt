package unnamed

import android.content.DialogInterface
import androidx.core.app.ActivityCompat
import com.dravorio.maker.instagram.post.main.FeedbackActivity

/**
 * The grant button of the feedback screen's permission explanation: the storage permissions are
 * asked again under the image slot's request code, which picks the slot when they are granted.
 */
class PermissionRequestListener(private val activity: FeedbackActivity, private val requestCode: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        ActivityCompat.requestPermissions(activity,
            arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"), requestCode)
    }
}
