// Stand-in for com.google.android.gms.ads.MediaContent (play-services-ads).
package com.google.android.gms.ads;

public interface MediaContent {
    VideoController getVideoController();

    boolean hasVideoContent();
}
