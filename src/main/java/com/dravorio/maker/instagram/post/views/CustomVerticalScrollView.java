package com.dravorio.maker.instagram.post.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A custom vertical ScrollView with the ability to enable or disable scrolling,
 * mask scrolling, and set an offset scroll position.
 */
public class CustomVerticalScrollView extends ScrollView {

    public boolean enableScrolling = true;
    public boolean maskScrolling = true;
    public float offScrollY = 0;

    public CustomVerticalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomVerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    public float getOffScrollY() {
        return offScrollY;
    }

    /**
     * Enables or disables scrolling
     *
     * @param enableScrolling True to enable scrolling, false to disable
     */
    public void setEnableScrolling(boolean enableScrolling) {
        this.enableScrolling = enableScrolling;
    }

    /**
     * Sets the scroll offset; touches at or before it on the x-axis are ignored
     *
     * @param y The offset to set for scrolling
     */
    public void setOffScrollY(float y) {
        this.offScrollY = y;
    }

    /**
     * Masks or unmasks scrolling
     *
     * @param maskScrolling True to mask scrolling, false to unmask
     */
    public void setMaskScrolling(boolean maskScrolling) {
        // Masking also flips enableScrolling, so masked always means disabled.
        this.maskScrolling = maskScrolling;
        if (maskScrolling) {
            setEnableScrolling(false);
        } else {
            setEnableScrolling(true);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Super is always called so the scroll view keeps tracking the gesture. It may only take
        // the touch stream from children when scrolling is both enabled and unmasked.
        if (enableScrolling) {
            if (!maskScrolling) {
                onTouchEvent(ev);
                return super.onInterceptTouchEvent(ev);
            } else {
                super.onInterceptTouchEvent(ev);
                return false;
            }
        } else {
            super.onInterceptTouchEvent(ev);
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // This compares against x, not y. With offScrollY 100, a touch at x 100 is dropped and one
        // at x 101 scrolls. The default 0 lets through any touch inside the view.
        if (ev.getX() > offScrollY) {
            return super.onTouchEvent(ev);
        } else {
            return false;
        }
    }
}
