// Stand-in for com.google.android.gms.ads.nativead.NativeAdOptions (play-services-ads).
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions {
    public static final int ADCHOICES_TOP_LEFT = 0;
    public static final int ADCHOICES_TOP_RIGHT = 1;
    public static final int ADCHOICES_BOTTOM_RIGHT = 2;
    public static final int ADCHOICES_BOTTOM_LEFT = 3;
    public static final int NATIVE_MEDIA_ASPECT_RATIO_UNKNOWN = 0;
    public static final int NATIVE_MEDIA_ASPECT_RATIO_ANY = 1;
    public static final int NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE = 2;
    public static final int NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT = 3;
    public static final int NATIVE_MEDIA_ASPECT_RATIO_SQUARE = 4;

    private final VideoOptions videoOptions;

    private NativeAdOptions(Builder builder) {
        videoOptions = builder.videoOptions;
    }

    public VideoOptions getVideoOptions() { return videoOptions; }

    public static final class Builder {
        private VideoOptions videoOptions;

        public Builder setVideoOptions(VideoOptions videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        /**
         * These five setters drop their values, so build keeps only the video options, while the
         * SDK's builder stores each one for the native ad request.
         */
        public Builder setMediaAspectRatio(int mediaAspectRatio) { return this; }

        public Builder setAdChoicesPlacement(int adChoicesPlacement) { return this; }

        public Builder setRequestMultipleImages(boolean requestMultipleImages) { return this; }

        public Builder setReturnUrlsForImageAssets(boolean returnUrls) { return this; }

        public Builder setRequestCustomMuteThisAd(boolean requestCustomMuteThisAd) { return this; }

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
