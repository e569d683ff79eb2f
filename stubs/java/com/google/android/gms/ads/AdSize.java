// Stand-in for com.google.android.gms.ads.AdSize (play-services-ads): fixed sizes and the adaptive banner sizes, in dp.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

public final class AdSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize INVALID = new AdSize(0, 0);

    private final int width;
    private final int height;
    private boolean inlineAdaptive;
    private boolean anchoredAdaptive;
    private int maxHeight = -1;

    /**
     * No range check here; the SDK throws IllegalArgumentException for a negative width or height
     * other than FULL_WIDTH or AUTO_HEIGHT.
     */
    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    /**
     * Only multiplies by density, so FULL_WIDTH gives a negative pixel count in this stub; the SDK
     * returns the screen width for it.
     */
    public int getWidthInPixels(Context context) {
        return Math.round(width * context.getResources().getDisplayMetrics().density);
    }

    public int getHeightInPixels(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }

    /** An inline adaptive banner as wide as given, at most maxHeight dp tall (the height is the SDK's to pick). */
    public static AdSize getInlineAdaptiveBannerAdSize(int width, int maxHeight) {
        AdSize size = new AdSize(width, 0);
        size.maxHeight = maxHeight;
        size.inlineAdaptive = true;
        return size;
    }

    /** An anchored adaptive banner: the height follows the width, between 50 dp and min(90 dp, 15% of the screen). */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        DisplayMetrics metrics = context == null ? null : context.getResources().getDisplayMetrics();
        if (metrics == null) return INVALID;
        int screenHeight = Math.round(metrics.heightPixels / metrics.density);
        int cap = Math.min(90, Math.round(screenHeight * 0.15f));
        int height;
        if (width > 655) height = Math.round(width / 728.0f * 90.0f);
        else if (width > 632) height = 81;
        else if (width > 526) height = Math.round(width / 468.0f * 60.0f);
        else if (width > 432) height = 68;
        else height = Math.round(width / 320.0f * 50.0f);
        AdSize size = new AdSize(width, Math.max(Math.min(height, cap), 50));
        size.anchoredAdaptive = true;
        return size;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AdSize)) return false;
        AdSize size = (AdSize) other;
        return width == size.width && height == size.height && maxHeight == size.maxHeight
                && inlineAdaptive == size.inlineAdaptive && anchoredAdaptive == size.anchoredAdaptive;
    }

    @Override
    public int hashCode() {
        return width * 31 + height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
