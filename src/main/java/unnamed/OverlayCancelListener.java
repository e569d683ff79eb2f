package unnamed;

import android.content.DialogInterface;

/**
 * Lets a dialog cancel reach the held overlay by calling its a(); with no overlay supplied, cancel
 * does nothing.
 */
public final class OverlayCancelListener implements DialogInterface.OnCancelListener {
    public final com.google.android.gms.ads.internal.overlay.b overlay;

    public OverlayCancelListener(com.google.android.gms.ads.internal.overlay.b overlay) {
        this.overlay = overlay;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        com.google.android.gms.ads.internal.overlay.b overlay = this.overlay;
        // The overlay is read into a local and null-checked before the call.
        if (overlay != null) {
            overlay.a();
        }
    }
}
