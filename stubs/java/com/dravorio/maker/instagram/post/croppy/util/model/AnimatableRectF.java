// Stand-in for AnimatableRectF of the Croppy image-crop library (relocated by the app's build into
// ...croppy.util.model), which no registry serves. Written from its callers: a RectF whose sides an
// ObjectAnimator can move ("left", "top", "right", "bottom"); each frame goes to AnimateToUpdateListener.
package com.dravorio.maker.instagram.post.croppy.util.model;

import android.graphics.RectF;

public class AnimatableRectF extends RectF {

    public AnimatableRectF() {
        super();
    }

    public AnimatableRectF(RectF rect) {
        super(rect);
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public void setTop(float top) {
        this.top = top;
    }

    public void setRight(float right) {
        this.right = right;
    }

    public void setBottom(float bottom) {
        this.bottom = bottom;
    }
}
