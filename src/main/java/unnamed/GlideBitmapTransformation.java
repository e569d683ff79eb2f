/*
 * Applies a bitmap transformation to an animated GIF drawable by transforming only its first
 * frame. transform hands the wrapped transformation and its output to the drawable's frame loader
 * and returns the input resource unchanged. equals, hashCode and updateDiskCacheKey all delegate
 * to the wrapped transformation, so wrappers around equal transformations act as equal cache keys.
 */
package unnamed;

import android.graphics.Bitmap;

import java.security.MessageDigest;

public final class GlideBitmapTransformation implements ImageTransformation<GifImageDrawable> {
    public final ImageTransformation<Bitmap> wrapped;

    public GlideBitmapTransformation(ImageTransformation<Bitmap> transformation) {
        Checks.checkNotNull(transformation);
        this.wrapped = transformation;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        this.wrapped.updateDiskCacheKey(messageDigest);
    }

    @Override
    public final Resource2 transform(com.bumptech.glide.c requestContext, Resource2 resource, int outWidth, int outHeight) {
        GifImageDrawable drawable = (GifImageDrawable) resource.get();
        ReusableBitmaps pool = com.bumptech.glide.a.a(requestContext).h;
        Bitmap frame = drawable.state.frameLoader.firstFrame;
        // The first frame is wrapped as a bitmap resource so the wrapped transformation can take
        // it like any other bitmap.
        BitmapResourceHolder frameResource = new BitmapResourceHolder(frame, pool);
        Resource2 transformed = this.wrapped.transform(requestContext, frameResource, outWidth, outHeight);
        // Release the intermediate frame when the wrapped transformation produced a new resource.
        if (!frameResource.equals(transformed)) {
            frameResource.recycle();
        }
        // Runs after the recycle check and passes the transformed bitmap, not the original frame.
        drawable.state.frameLoader.setFrameTransformation(this.wrapped, (Bitmap) transformed.get());
        return resource;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof GlideBitmapTransformation) {
            GlideBitmapTransformation glideBitmapTransformation = (GlideBitmapTransformation) o;
            return this.wrapped.equals(glideBitmapTransformation.wrapped);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.wrapped.hashCode();
    }
}
