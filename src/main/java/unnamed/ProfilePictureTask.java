/*
 * Carries the outcome of a profile picture fetch: the request, any exception, a cached flag and
 * the bitmap. When run, it wraps them in a DecodeResult and hands that to the ProfilePictureView
 * reached through the callback.
 */
package unnamed;

import android.graphics.Bitmap;

import com.facebook.login.widget.ProfilePictureView;

public final class ProfilePictureTask implements Runnable {
    public final PictureRequest request;
    public final Exception exception;
    public final boolean cached;
    public final Bitmap bitmap;
    public final PictureRequest.Callback callback;

    public ProfilePictureTask(PictureRequest request, Exception exception, boolean cached, Bitmap bitmap, PictureRequest.Callback callback) {
        this.request = request;
        this.exception = exception;
        this.cached = cached;
        this.bitmap = bitmap;
        this.callback = callback;
    }

    @Override
    public final void run() {
        PictureRequest pictureRequest = this.request;
        DecodeResult result = new DecodeResult(pictureRequest, exception, cached, bitmap);
        PictureRequest.Callback listener = this.callback;
        // The callback must be a FontsPermissionCallback whose activity field holds a
        // ProfilePictureView; any other type throws ClassCastException here.
        ProfilePictureView view = (ProfilePictureView) ((FontsPermissionCallback) listener).activity;
        ProfilePictureView.a(view, result);
    }
}
