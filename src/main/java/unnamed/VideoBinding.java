package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

/**
 * Binding of layout dialog_video, the home screen's "blank canvas" dialog: the dialog content
 * (contentLayout, also the root), the card under it (rootLayout), the looping preview video
 * (videoView, a SimpleVideoView), the title, the message and the action text.
 */
public final class VideoBinding {
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout rootLayout;
    public final View videoView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView messageView;
    public final AppCompatTextView actionView;

    public VideoBinding(ConstraintLayout contentLayout, ConstraintLayout rootLayout, View videoView,
                        AppCompatTextView titleView, AppCompatTextView messageView, AppCompatTextView actionView) {
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
        this.videoView = videoView;
        this.titleView = titleView;
        this.messageView = messageView;
        this.actionView = actionView;
    }

    public ConstraintLayout getRoot() {
        return contentLayout;
    }

    public static VideoBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_video, null, false));
    }

    /**
     * The view must be the layout's root; a missing child throws NullPointerException naming its
     * id.
     */
    public static VideoBinding bind(View view) {
        int id = R.id.rootLayout;
        ConstraintLayout rootLayout = ViewBindings.findChildViewById(view, id);
        if (rootLayout != null) {
            id = R.id.videoView;
            View videoView = ViewBindings.findChildViewById(view, id);
            if (videoView != null) {
                id = R.id.titleView;
                AppCompatTextView titleView = ViewBindings.findChildViewById(view, id);
                if (titleView != null) {
                    id = R.id.messageView;
                    AppCompatTextView messageView = ViewBindings.findChildViewById(view, id);
                    if (messageView != null) {
                        id = R.id.actionView;
                        AppCompatTextView actionView = ViewBindings.findChildViewById(view, id);
                        if (actionView != null) {
                            return new VideoBinding((ConstraintLayout) view, rootLayout, videoView, titleView, messageView, actionView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
