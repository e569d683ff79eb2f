package unnamed;

import android.app.Notification;
import android.media.metrics.PlaybackMetrics;

/**
 * Wrappers for newer platform calls on notification styles and playback metrics.
 */
public final class NotificationPlaybackHelper {

    /**
     * Plain pass-throughs, so callers must reach these only on platform levels that provide the
     * calls.
     */
    public static void setPictureDescription(Notification.BigPictureStyle style, CharSequence text) {
        style.setContentDescription(text);
    }


    public static void setAudioUnderrunCount(PlaybackMetrics.Builder builder, int count) {
        builder.setAudioUnderrunCount(count);
    }
}
