package unnamed

import android.content.DialogInterface
import android.view.View
import com.dravorio.maker.instagram.post.views.simplevideo.SimpleVideoView

/**
 * A tap on the "blank canvas" dialog's card: the preview video stops and the dialog closes.
 */
class DialogRootClickListener(private val binding: VideoBinding, private val dialog: DialogInterface) : View.OnClickListener {

    override fun onClick(view: View) {
        try {
            (binding.videoView as SimpleVideoView).stopPlayback()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        dialog.dismiss()
    }
}
