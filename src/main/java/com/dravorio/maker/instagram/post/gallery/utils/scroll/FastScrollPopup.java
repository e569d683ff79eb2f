/*
 * Holds the paints, geometry, colour and alpha of a popup tied to a FastScrollRecyclerView. The
 * popup fades with an ObjectAnimator that drives the alpha property through getAlpha and setAlpha.
 * Each alpha change invalidates the invalidateRect area of the recycler view so that it redraws.
 * The constructor sets the text size and the background size from the display metrics, once.
 */
package com.dravorio.maker.instagram.post.gallery.utils.scroll;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;

import androidx.annotation.Keep;

import unnamed.Nulls;

public final class FastScrollPopup {

    public final Resources resources;

    public final FastScrollRecyclerView recyclerView;
    public final Path backgroundPath;

    public final RectF backgroundRect;

    public int backgroundColor;

    public final Rect tmpRect;

    public String sectionName;

    public final Rect textBounds;

    public boolean isVisible;

    public final Rect invalidateRect;

    public final Rect bounds;
    public int backgroundSize;

    public int offset;
    public float alpha;

    public final Paint backgroundPaint;

    public final Paint textPaint;

    public ObjectAnimator alphaAnimator;

    public int cornerRadius;

    public FastScrollPopup(Resources resources, FastScrollRecyclerView fastScrollRecyclerView) {
        Nulls.checkParameter("mRecyclerView", fastScrollRecyclerView);
        this.resources = resources;
        this.recyclerView = fastScrollRecyclerView;
        this.backgroundPath = new Path();
        this.backgroundRect = new RectF();
        this.backgroundColor = Color.BLACK;
        this.tmpRect = new Rect();
        this.textBounds = new Rect();
        this.invalidateRect = new Rect();
        this.bounds = new Rect();
        this.alpha = 1.0f;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG. The same flag is used for the background paint and the
        // text paint.
        Paint paint = new Paint(1);
        this.backgroundPaint = paint;
        Paint paint2 = new Paint(1);
        this.textPaint = paint2;
        // The text starts fully transparent.
        paint2.setAlpha(0);
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so this is 44sp in pixels, truncated to an int.
        // For example, a scale of 2 gives 88px.
        int applyDimension = (int) TypedValue.applyDimension(2, 44.0f, resources.getDisplayMetrics());
        paint2.setTextSize(applyDimension);
        fastScrollRecyclerView.invalidate(this.invalidateRect);
        // 88dp in pixels. For example, density 3 gives 264px, and the corner radius of half that,
        // 132, rounds the corners fully.
        int applyDimension2 = (int) (88.0f * resources.getDisplayMetrics().density);
        this.backgroundSize = applyDimension2;
        this.cornerRadius = applyDimension2 / 2;
        fastScrollRecyclerView.invalidate(this.invalidateRect);
    }

    public final void animateVisibility(boolean visible) {
        // Does nothing when the popup is already in the requested state, so repeated calls do not
        // restart the fade.
        if (this.isVisible != visible) {
            this.isVisible = visible;
            Animator objectAnimator = this.alphaAnimator;
            if (objectAnimator != null) {
                Nulls.checkNotNull(objectAnimator);
                // Cancels a running fade so that two animators never write alpha at the same time.
                objectAnimator.cancel();
            }
            float[] fArr = new float[1];
            fArr[0] = visible ? 1.0f : 0.0f;
            // Animates through getAlpha/setAlpha, looked up by the property name.
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this, "alpha", fArr);
            this.alphaAnimator = ofFloat;
            Nulls.checkNotNull(ofFloat);
            // Fading in takes 200ms and fading out takes 150ms.
            ofFloat.setDuration(visible ? 200L : 150L);
            ObjectAnimator objectAnimator2 = this.alphaAnimator;
            Nulls.checkNotNull(objectAnimator2);
            objectAnimator2.start();
        }
    }

    @Keep
    public final float getAlpha() {
        return this.alpha;
    }

    @Keep
    public final void setAlpha(float alpha) {
        this.alpha = alpha;
        // Runs on every animation frame, asking the recycler view to redraw the popup's area.
        this.recyclerView.invalidate(this.invalidateRect);
    }
}
