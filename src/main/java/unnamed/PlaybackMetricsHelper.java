/*
 * Static wrappers over android.media.metrics builders: create a PlaybackMetrics.Builder and set a
 * track change event's bitrate. noop does nothing. These classes were added in API level 31.
 */
package unnamed;

import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

public final class PlaybackMetricsHelper {
    public static PlaybackMetrics.Builder createMetricsBuilder() {
        return new PlaybackMetrics.Builder();
    }

    public static void noop() {
    }

    public static void setTrackBitrate(TrackChangeEvent.Builder builder, int bitrate) {
        builder.setBitrate(bitrate);
    }
}
