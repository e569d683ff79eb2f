/*
 * Immutable video options. They are filled either from a Builder, which defaults to starting muted
 * with no custom controls or click-to-expand, or from a zzfl parcel's h, w and x fields.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzfl;

public final class VideoSettings {

    /**
     * The constructor copies the fields, so later Builder changes do not affect an existing
     * instance.
     */
    public static final class Builder {
        public boolean startMuted = true;
        public boolean customControlsRequested = false;
        public boolean clickToExpandRequested = false;
    }

    public VideoSettings(Builder builder) {
        startMuted = builder.startMuted;
        customControlsRequested = builder.customControlsRequested;
        clickToExpandRequested = builder.clickToExpandRequested;
    }

    public final boolean startMuted;
    public final boolean customControlsRequested;
    public final boolean clickToExpandRequested;

    public VideoSettings(zzfl videoOptionsParcel) {
        this.startMuted = videoOptionsParcel.h;
        this.customControlsRequested = videoOptionsParcel.w;
        this.clickToExpandRequested = videoOptionsParcel.x;
    }

}
