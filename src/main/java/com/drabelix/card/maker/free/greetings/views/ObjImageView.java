/*
 * An image view that also stores per-element editing state: opacity, a source file path, a color
 * index, a color name, a background color and a float position. Most setters only store a value.
 * setBgColor either tints the current image or replaces it with a solid-color drawable, depending
 * on tintEnabled, so setTintEnabled must run first for tinting to apply. setRippleEnabled wraps
 * whatever drawable is set at that moment in a ripple.
 */
package com.drabelix.card.maker.free.greetings.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.tt6;

public final class ObjImageView extends AppCompatImageView {
    /**
     * Stored opacity. setElementAlpha also applies it to the view, while setMAlpha only stores it.
     */
    public float alpha;
    public String originalFilePath;
    public int adapterItemColorIndex;
    public String colorName;
    public int bgColor;
    public boolean tintEnabled;
    public boolean rippleEnabled;
    public float thumbX;

    public ObjImageView(Context context) {
        super(context, null);
        tt6.e(context, "context");
        alpha = 1f;
        originalFilePath = "";

        // Starts at -1, outside any valid list index, until a caller sets it.
        adapterItemColorIndex = -1;
        colorName = "";
        bgColor = Color.BLACK;
        thumbX = 30f;
    }

    /**
     * Every constructor sets the same defaults, so a change to one must be copied to the other
     * two.
     */
    public ObjImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        alpha = 1f;
        originalFilePath = "";

        adapterItemColorIndex = -1;
        colorName = "";
        bgColor = Color.BLACK;
        thumbX = 30f;
        tt6.e(context, "context");
        tt6.e(attributeSet, "attrs");
    }

    public ObjImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        alpha = 1f;
        originalFilePath = "";

        adapterItemColorIndex = -1;
        colorName = "";
        bgColor = Color.BLACK;
        thumbX = 30f;
        tt6.e(context, "context");
        tt6.e(attributeSet, "attrs");
    }

    public final int getAdapterItemColorIndex() {
        return this.adapterItemColorIndex;
    }

    public final void setAdapterItemColorIndex(int value) {
        this.adapterItemColorIndex = value;
    }

    public final float getMAlpha() {
        return this.alpha;
    }

    public final void setMAlpha(float value) {
        this.alpha = value;
    }

    public final String getOriginalFilePath() {
        return this.originalFilePath;
    }

    public final void setOriginalFilePath(String value) {
        tt6.e(value, "<set-?>");
        this.originalFilePath = value;
    }

    public final int getBgColor() {
        return this.bgColor;
    }

    public final String getColorName() {
        return this.colorName;
    }

    public final void setColorName(String value) {
        tt6.e(value, "<set-?>");
        this.colorName = value;
    }

    public final float getThumbX() {
        return this.thumbX;
    }

    /**
     * Boxed Float copy of thumbX for callers that need an object.
     */
    public final Float getThumbX_2() {
        return this.thumbX;
    }

    /**
     * Stores thumbX without invalidate(), unlike setColorForSticker, so no redraw is requested.
     */
    public final void setThumbX(float value) {
        this.thumbX = value;
    }

    public final void setTintEnabled(boolean value) {
        this.tintEnabled = value;
    }

    public final void setRippleEnabled(boolean value) {
        this.rippleEnabled = value;
        if (value) {
            // The ripple wraps the drawable current at this call. A later setImageDrawable, for
            // example from setBgColor with tint off, replaces the ripple.
            this.setImageDrawable(new RippleDrawable(ColorStateList.valueOf(Color.parseColor("#B3E2F4E6")), this.getDrawable(), null));
        }
    }

    /**
     * With tintEnabled false, the image and any ripple are replaced by a plain ColorDrawable of
     * the color.
     */
    public final void setBgColor(int value) {
        this.bgColor = value;
        if (this.tintEnabled) {
            this.setImageTintList(ColorStateList.valueOf(this.bgColor));
        } else {
            this.setImageDrawable(new ColorDrawable(this.bgColor));
        }
    }

    public final void setElementAlpha(float value) {
        this.alpha = value;
        this.setAlpha(value);
    }

    public final void setColorForSticker(float value) {
        this.thumbX = value;
        this.invalidate();
    }

    public final void setInit(boolean value) {
    }

}
