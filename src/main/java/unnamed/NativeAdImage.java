/*
 * Snapshots an AdInfoInterface into final fields once, in the constructor. Each remote read sits
 * in its own try block, so a RemoteException on one value is logged and replaced by a default
 * without losing the others. The getters only return these snapshots and do not call the source
 * again.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.RemoteException;

public final class NativeAdImage extends AdImage {
    public final Drawable drawable;
    public final Uri uri;
    public final double scale;
    public final int width;
    public final int height;
    public final AdInfoInterface imageSource;

    public NativeAdImage(final AdInfoInterface imageSource) {
        this.imageSource = imageSource;
        Drawable drawable;
        try {
            final VideoController controller = imageSource.getVideoController();
            if (controller != null) {
                // The controller is unwrapped through ContextHolder2 and cast to Drawable. A null
                // controller leaves the drawable null.
                drawable = (Drawable) ContextHolder2.unwrap(controller);
            } else {
                drawable = null;
            }
        } catch (RemoteException remoteException) {
            ErrorLogger2.error("", remoteException);
            drawable = null;
        }
        this.drawable = drawable;
        Uri uri = null;
        try {
            uri = this.imageSource.getUri();
        } catch (RemoteException remoteException) {
            ErrorLogger2.error("", remoteException);
        }
        this.uri = uri;
        double aspectRatio;
        try {
            aspectRatio = this.imageSource.getAspectRatio();
        } catch (RemoteException remoteException2) {
            ErrorLogger2.error("", remoteException2);
            // When the aspect-ratio read fails, the scale falls back to 1.0.
            aspectRatio = 1.0d;
        }
        this.scale = aspectRatio;
        int width;
        try {
            // The width field takes the value of getType, falling back to -1 on error.
            width = this.imageSource.getType();
        } catch (RemoteException remoteException3) {
            ErrorLogger2.error("", remoteException3);
            width = -1;
        }
        this.width = width;
        // Pre-set to -1 so the catch block needs no assignment. The height field is read from
        // getCount.
        int height = -1;
        try {
            height = this.imageSource.getCount();
        } catch (RemoteException remoteException4) {
            ErrorLogger2.error("", remoteException4);
        }
        this.height = height;
    }

    @Override
    public final Drawable getDrawable() {
        return this.drawable;
    }

    @Override
    public final double getScale() {
        return this.scale;
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }
}
