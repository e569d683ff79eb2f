/*
 * Static one-call wrappers around platform methods added in API 31. setReceiveContentListener
 * passes a null listener for the given MIME types.
 */
package unnamed;

import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;
import android.view.View;

public final class MediaMetricsHelper {
	public static TrackChangeEvent.Builder createTrackChangeEvent(int type) {
		return new TrackChangeEvent.Builder(type);
	}

	public static void setStreamSource(PlaybackMetrics.Builder builder, int streamSource) {
		builder.setStreamSource(streamSource);
	}

	public static void setReceiveContentListener(View view, String[] mimeTypes) {
		view.setOnReceiveContentListener(mimeTypes, null);
	}
}
