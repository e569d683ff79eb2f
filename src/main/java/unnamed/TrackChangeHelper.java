/*
 * Sets a TrackChangeEvent builder's track state to off, changing the passed builder itself.
 */
package unnamed;

import android.media.metrics.TrackChangeEvent;

public final class TrackChangeHelper {

    public static void resetTrackState(TrackChangeEvent.Builder builder) {
        builder.setTrackState(TrackChangeEvent.TRACK_STATE_OFF);
    }
}
