// Stand-in for SimpleVideoView, a small third-party video view that the app's build relocated into
// ...views.simplevideo, which no registry serves. Written from its callers (the blank-canvas dialog): play(uri)
// starts a video, stopPlayback() stops it, and the listener set with setErrorTracker hears onReady when a video is
// ready to show, onError when it fails, and onToggle when it ends (the dialog then plays its other clip).
package com.dravorio.maker.instagram.post.views.simplevideo;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.VideoView;

public class SimpleVideoView extends VideoView {

    /** Hears a video's life: ready to show, failed, or ended. */
    public interface VideoListener {
        void onReady();

        void onError(Exception e);

        void onToggle();
    }

    private VideoListener listener;

    public SimpleVideoView(Context context) {
        this(context, null);
    }

    public SimpleVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnPreparedListener(player -> {
            if (listener != null) {
                listener.onReady();
            }
        });
        setOnCompletionListener(player -> {
            if (listener != null) {
                listener.onToggle();
            }
        });
        setOnErrorListener((player, what, extra) -> {
            if (listener != null) {
                listener.onError(new Exception("Video playback failed (what=" + what + ", extra=" + extra + ")"));
            }
            return true;
        });
    }

    /** Sets the listener of this view's videos. */
    public void setErrorTracker(VideoListener listener) {
        this.listener = listener;
    }

    /** Plays the video at uri from its start. */
    public void play(Uri uri) {
        setVideoURI(uri);
        start();
    }
}
