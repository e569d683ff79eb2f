package unnamed;

import android.content.DialogInterface;

import com.dravorio.maker.instagram.post.views.simplevideo.SimpleVideoView;

/**
 * Cancel listeners merged into one class. Built without a binding (the contact screen's permission
 * dialog) it does nothing. Built with the video dialog's binding (the home screen's "create"
 * explainer), cancelling the dialog stops the video, as its close action does.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final VideoBinding binding;

    public DialogCancelListener() {
        this.binding = null;
    }

    public DialogCancelListener(VideoBinding binding) {
        this.binding = binding;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        if (binding == null) {
            // The contact screen's dialog: nothing to stop.
            return;
        }
        try {
            ((SimpleVideoView) binding.videoView).stopPlayback();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
