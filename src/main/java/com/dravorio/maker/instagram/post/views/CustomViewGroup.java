/*
 * Wraps a FrameLayout so that clicks go through only while a flag set from outside is on, and lets
 * a GestureDetector built around this view see each touch first. The detector is fed from both
 * onInterceptTouchEvent and onTouchEvent; when it reports an event as handled, the group
 * intercepts the stream or consumes the event instead of passing it to FrameLayout. A cancel
 * action clears the flag in dispatchTouchEvent before either hook runs, so after a cancelled
 * gesture the flag stays off until it is set again.
 */
package com.dravorio.maker.instagram.post.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.CustomViewGroupGestureListener;

public final class CustomViewGroup extends FrameLayout {
    /**
     * Kept from the constructor so the gesture detector can be built with it.
     */
    public Context context;
    public View actionView;
    /**
     * Defaults to false, so performClick refuses clicks until setViewEnabled(true) is called.
     */
    public boolean viewEnabled;
    /**
     * Left null if building it in the constructor threw; both touch hooks check for null and then
     * fall back to plain FrameLayout handling.
     */
    public GestureDetector gestureDetector;

    public final View getActionView() {
        return this.actionView;
    }

    public final void setActionView(View view) {
        this.actionView = view;
    }

    public final void setViewEnabled(boolean viewEnabled) {
        this.viewEnabled = viewEnabled;
    }

    public boolean callOnClick() {
        return super.callOnClick();
    }

    public boolean performClick() {
        // When off, returns false without running the click listener or the framework's click
        // handling.
        if (this.viewEnabled) {
            return super.performClick();
        } else {
            return false;
        }
    }

    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A cancelled gesture disables the view again
        if (ev != null && ev.getActionMasked() == 3) {
            this.viewEnabled = false;
        }

        return super.dispatchTouchEvent(ev);
    }

    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean result;
        if (ev != null) {
            // The labeled block lets a detector hit skip the cancel check and the default handling
            // and jump straight to the return with true.
            check: {
                if (this.gestureDetector != null) {
                    GestureDetector detector = this.gestureDetector;
                    // Returning true from an intercept makes this group take over the gesture, so
                    // its children receive ACTION_CANCEL and no further events of it.
                    if (detector.onTouchEvent(ev)) {
                        result = true;
                        break check;
                    }
                }

                if (this.viewEnabled) {
                    // Action 3 is MotionEvent.ACTION_CANCEL.
                    if (ev.getActionMasked() == 3) {
                        this.viewEnabled = false;
                        return super.onInterceptTouchEvent(ev);
                    }
                }

                result = super.onInterceptTouchEvent(ev);
            }
        } else {
            result = super.onInterceptTouchEvent(ev);
        }

        return result;
    }

    public boolean onTouchEvent(MotionEvent event) {
        boolean result;
        if (event != null) {
            check: {
                if (this.gestureDetector != null) {
                    GestureDetector detector = this.gestureDetector;
                    // True means the event is consumed here and FrameLayout never sees it.
                    if (detector.onTouchEvent(event)) {
                        result = true;
                        break check;
                    }
                }

                if (this.viewEnabled) {
                    if (event.getActionMasked() == 3) {
                        this.viewEnabled = false;
                        return super.onTouchEvent(event);
                    }
                }

                result = super.onTouchEvent(event);
            }
        } else {
            result = super.onTouchEvent(event);
        }

        return result;
    }

    public CustomViewGroup(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        // A failure is only printed; the view keeps working, just without gesture detection.
        try {
            this.gestureDetector = new GestureDetector(this.context, new CustomViewGroupGestureListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public CustomViewGroup(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.context = context;
        try {
            this.gestureDetector = new GestureDetector(this.context, new CustomViewGroupGestureListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
