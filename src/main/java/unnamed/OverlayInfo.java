/*
 * Describes a frame layout used as an ad overlay: a wrapper around it, its canonical class name,
 * the given obstruction value and a fixed description.
 */
package unnamed;

import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.zzfgl;

public final class OverlayInfo {

    public final ViewWrapper viewWrapper;

    public final String viewClassName;

    public final zzfgl overlayType;

    public final String description;

    public OverlayInfo(FrameLayout frame, zzfgl obstruction) {
        viewWrapper = new ViewWrapper(frame);
        // getCanonicalName returns null for anonymous and local classes, so this field can be
        // null.
        viewClassName = frame.getClass().getCanonicalName();
        this.overlayType = obstruction;
        description = "Ad overlay";
    }

}
