// Stand-in for com.google.android.gms.ads.nativead.MediaView (play-services-ads): the view that shows a native ad's
// main image or video.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {
    private MediaContent mediaContent;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMediaContent(MediaContent mediaContent) { this.mediaContent = mediaContent; }

    public MediaContent getMediaContent() { return mediaContent; }

    /**
     * Ignored in this stub, unlike the SDK, which applies the scale type to the main image; the
     * stored media content is never drawn either.
     */
    public void setImageScaleType(ImageView.ScaleType scaleType) {}
}
