/*
 * Handles SimpleVideoView events: it makes the view opaque when ready, prints errors, and on each
 * toggle switches playback between two URLs. A shared IntRef records which one played last.
 */
package unnamed

import android.net.Uri
import com.dravorio.maker.instagram.post.views.simplevideo.SimpleVideoView
import kotlin.jvm.internal.Ref

class VideoToggleListener(val binding: VideoBinding,
                          val toggleState: Ref.IntRef,
                          val urlA: String,
                          val urlB: String) : SimpleVideoView.VideoListener {
    override fun onReady() {
        (binding.videoView as SimpleVideoView).alpha = 1.0f
    }

    override fun onError(e: Exception) {
        e.printStackTrace()
    }

    // Alternate between the two sources each time
    override fun onToggle() {
        // State 1 means urlB played last, so this plays urlA and stores 0. Any other value plays
        // urlB and stores 1, so starting from 0 the order is B, A, B.
        if (toggleState.element == 1) {
            toggleState.element = 0

            (binding.videoView as SimpleVideoView).play(Uri.parse(urlA))
        } else {
            toggleState.element = 1

            (binding.videoView as SimpleVideoView).play(Uri.parse(urlB))
        }
    }
}
