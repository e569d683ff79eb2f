// Stand-in for the base colour window of the colour picker library that the app carries relocated
// (not served by any registry): a view on which a touch picks a colour for its controller.
package com.dravorio.maker.instagram.post.views.colorview.components;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.ColorPickerController;

public abstract class Base extends View {

    protected ColorPickerController controller;

    public Base(Context context) {
        super(context);
    }

    public Base(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Base(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void attach(ColorPickerController controller) {
        this.controller = controller;
        controller.getColorWindows().add(this);
    }

    /** Moves the selector to the controller's colour. */
    public abstract void updateColor();

    public void updateView() {
        invalidate();
    }

    /** The colour under the given point of this window. */
    protected abstract int colorAt(float x, float y);

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (controller == null) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            controller.updateFocus(this);
        }
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            float x = Math.max(0f, Math.min(event.getX(), getWidth() - 1f));
            float y = Math.max(0f, Math.min(event.getY(), getHeight() - 1f));
            controller.setColor(colorAt(x, y), null);
            return true;
        }
        return action == MotionEvent.ACTION_UP;
    }
}
