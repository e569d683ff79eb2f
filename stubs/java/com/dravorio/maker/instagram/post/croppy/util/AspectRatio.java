// Stand-in for AspectRatio of the Croppy image-crop library (relocated by the app's build into ...croppy.util),
// which no registry serves. Written from its callers: the crop screen's ratio list and CropView.
package com.dravorio.maker.instagram.post.croppy.util;

/** The shapes the crop frame can be held to. ORIGINAL takes the picture's own ratio; FREE holds none. */
public enum AspectRatio {
    ASPECT_ORIGINAL(-1f, -1f),
    ASPECT_FREE(-1f, -1f),
    ASPECT_SQUARE(1f, 1f),
    ASPECT_2_3(2f, 3f),
    ASPECT_3_4(3f, 4f),
    ASPECT_4_5(4f, 5f),
    ASPECT_9_16(9f, 16f),
    ASPECT_3_2(3f, 2f),
    ASPECT_4_3(4f, 3f),
    ASPECT_5_4(5f, 4f),
    ASPECT_16_9(16f, 9f);

    private final float widthRatio;
    private final float heightRatio;

    AspectRatio(float widthRatio, float heightRatio) {
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
    }

    public float getWidthRatio() {
        return widthRatio;
    }

    public float getHeightRatio() {
        return heightRatio;
    }
}
