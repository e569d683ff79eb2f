package unnamed

import androidx.activity.result.ActivityResultCallback
import com.dravorio.maker.instagram.post.main.LogosActivity

/** The storage permission asked for by the logos screen's picker: once granted, the picker opens. */
class LogosPermissionCallback(private val activity: LogosActivity) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        if (result) {
            activity.openImagePicker()
        }
    }
}
