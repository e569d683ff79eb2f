/*
 * Static helpers around Android platform builders: one creates a NetworkEvent.Builder, and the
 * others set a sample MIME type on a TrackChangeEvent.Builder or a link URI on a
 * ContentInfo.Builder.
 */
package unnamed;

import android.media.metrics.NetworkEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.Uri;
import android.view.ContentInfo;

public final class MetricsBuilders {

    public static NetworkEvent.Builder newNetworkEventBuilder() {
        return new NetworkEvent.Builder();
    }

    public static void applySampleMimeType(TrackChangeEvent.Builder builder, String str) {
        builder.setSampleMimeType(str);
    }

    public static void applyLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }
}
