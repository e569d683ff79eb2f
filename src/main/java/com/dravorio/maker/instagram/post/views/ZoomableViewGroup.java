/*
 * Lays out its children at the origin and pans and zooms them together through one Matrix applied
 * at draw time, driven by one- and two-finger touches on the group itself. matrix maps child space
 * to the screen, and inverseMatrix, refreshed after each change to matrix, maps incoming touches
 * back so children receive positions in their own coordinates. onTouchEvent maps the point forward
 * again and then runs a small state machine in touchMode: a drag applies a translation to
 * savedMatrix, and a pinch applies a scale about the midpoint of the two fingers. Each move event
 * rebuilds the transform from the snapshot taken when the gesture began instead of adding to the
 * previous move.
 */
package com.dravorio.maker.instagram.post.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public final class ZoomableViewGroup extends ViewGroup {
    /**
     * Maps the children's layout coordinates to the screen; it starts as identity, so nothing
     * moves until the first gesture.
     */
    public final Matrix matrix = new Matrix();
    /**
     * Updated by calling invert after each change to matrix in onTouchEvent; it starts as identity
     * to match matrix.
     */
    public final Matrix inverseMatrix = new Matrix();
    // 0 = none, 1 = drag, 2 = pinch zoom
    public int touchMode;
    /**
     * Snapshot of matrix taken when a drag or pinch begins; every move in that gesture starts over
     * from it.
     */
    public final Matrix savedMatrix = new Matrix();
    public final PointF startPoint = new PointF();
    public final PointF midPoint = new PointF();
    /**
     * Finger distance measured at the second pointer down and used as the divisor of the pinch
     * scale.
     */
    public float oldDistance = 1.0F;
    public float[] pointerCoords;
    public float[] downPoints = new float[2];
    public float[] touchPoints = new float[2];

    /**
     * Euclidean distance between the first two pointers, so the event must hold at least two;
     * pointers at (0,0) and (30,40) give 50.
     */
    public final float spacing(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        double dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dy * dy + dx * dx);
    }

    public void dispatchDraw(Canvas canvas) {
        canvas.save();
        // save and restore confine this matrix to the children's drawing.
        canvas.setMatrix(this.matrix);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Map the touch back into the children's untransformed coordinates
        this.downPoints[0] = ev.getX();
        this.downPoints[1] = ev.getY();
        float[] downPoints = this.downPoints;
        // Mapped in place; with matrix scaled 2x about the origin, a touch at (200,100) reaches
        // the children as (100,50).
        this.inverseMatrix.mapPoints(downPoints);
        this.downPoints = downPoints;
        // setLocation changes the event object itself, so the mapped position is what super
        // dispatch and the children see.
        ev.setLocation(downPoints[0], downPoints[1]);
        return super.dispatchTouchEvent(ev);
    }

    public boolean onTouchEvent(MotionEvent event) {
        this.touchPoints[0] = event.getX();
        this.touchPoints[1] = event.getY();
        float[] touchPoints = this.touchPoints;
        // Undoes the inverse mapping from dispatchTouchEvent so drag and pinch deltas are taken in
        // screen pixels, the same space the matrix post operations work in.
        this.matrix.mapPoints(touchPoints);
        this.touchPoints = touchPoints;
        event.setLocation(touchPoints[0], touchPoints[1]);
        // The mask drops the pointer index bits; 0 is DOWN, 1 UP, 2 MOVE, 5 POINTER_DOWN and 6
        // POINTER_UP.
        switch (event.getAction() & 255) {
            case 0:
                this.savedMatrix.set(this.matrix);
                this.startPoint.set(event.getX(), event.getY());
                this.touchMode = 1;
                this.pointerCoords = null;
                break;
            case 1:
                this.touchMode = 0;
                this.pointerCoords = null;
                break;
            case 2:
                if (this.touchMode == 1) {
                    // With a start at (100,200) and the finger now at (130,180), the matrix
                    // becomes the snapshot translated by (30,-20), not the last move's result
                    // shifted again.
                    this.matrix.set(this.savedMatrix);
                    float dx = event.getX() - this.startPoint.x;
                    float dy = event.getY() - this.startPoint.y;
                    this.matrix.postTranslate(dx, dy);
                    this.matrix.invert(this.inverseMatrix);
                } else if (this.touchMode == 2) {
                    float newDistance = this.spacing(event);
                    // Moves with the fingers 10 pixels apart or closer leave the matrix unchanged.
                    if (newDistance > 10.0F) {
                        this.matrix.set(this.savedMatrix);
                        // With oldDistance 100 and newDistance 150, the scale is 1.5 about
                        // midPoint, so the point between the fingers stays where it is on screen.
                        float scale = newDistance / this.oldDistance;
                        this.matrix.postScale(scale, scale, this.midPoint.x, this.midPoint.y);
                        this.matrix.invert(this.inverseMatrix);
                    }
                }
                break;
            case 5:
                this.oldDistance = this.spacing(event);
                // The 10-pixel threshold ignores a second finger placed almost on the first; the
                // drag then keeps its own snapshot and mode.
                if (this.oldDistance > 10.0F) {
                    this.savedMatrix.set(this.matrix);
                    float sumX = event.getX(0) + event.getX(1);
                    float sumY = event.getY(0) + event.getY(1);
                    float divisor = 2;
                    this.midPoint.set(sumX / divisor, sumY / divisor);
                    this.touchMode = 2;
                }

                // Records both pointers as x0, x1, y0, y1; it is cleared again on down, up and
                // pointer up.
                this.pointerCoords = new float[4];
                this.pointerCoords[0] = event.getX(0);
                this.pointerCoords[1] = event.getX(1);
                this.pointerCoords[2] = event.getY(0);
                this.pointerCoords[3] = event.getY(1);
                break;
            case 6:
                // Lifting either finger ends the gesture entirely, so the remaining finger does
                // not pan until a fresh down.
                this.touchMode = 0;
                this.pointerCoords = null;
        }

        // Redraws with the new matrix; returning true keeps the group receiving the rest of the
        // gesture.
        this.invalidate();
        return true;
    }

    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int index = 0;

        for (int count = this.getChildCount(); index < count; ++index) {
            View child = this.getChildAt(index);
            if (child.getVisibility() != GONE) {
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                // Every visible child sits at (0, 0) at its measured size. Pan and zoom come only
                // from the matrix at draw time.
                child.layout(0, 0, childWidth, childHeight);
            }
        }

    }


    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        MeasureSpec.getSize(widthMeasureSpec);
        MeasureSpec.getSize(heightMeasureSpec);
        float[] values = new float[9];
        this.matrix.getValues(values);
        float scaleX = values[0];
        float scaleY = values[4];
        int index = 0;

        for (int count = this.getChildCount(); index < count; ++index) {
            View child = this.getChildAt(index);
            if (child.getVisibility() != GONE) {
                // Each visible child is measured against the group's own specs, and onLayout then
                // places it at that measured size.
                this.measureChild(child, widthMeasureSpec, heightMeasureSpec);
                if (index == 0 && child.getWidth() > 0) {
                    child.getWidth();
                    child.getHeight();
                }
            }
        }

    }

    public ZoomableViewGroup(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ZoomableViewGroup(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
