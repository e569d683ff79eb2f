package unnamed

import android.content.DialogInterface
import com.dravorio.maker.instagram.post.views.simplevideo.SimpleVideoView

/**
 * Dismiss listeners of the app's dialogs. With the "blank canvas" dialog's binding, its preview
 * video stops; built without one (the feedback screen's permission dialog), nothing else is to do.
 */
class DialogDismissListener(private val binding: VideoBinding?) : DialogInterface.OnDismissListener {

    constructor() : this(null)

    override fun onDismiss(dialog: DialogInterface?) {
        if (binding == null) return
        try {
            (binding.videoView as SimpleVideoView).stopPlayback()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
