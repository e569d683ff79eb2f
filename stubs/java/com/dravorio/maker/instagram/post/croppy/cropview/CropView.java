// Stand-in for CropView of the Croppy image-crop library (relocated by the app's build into ...croppy.cropview),
// which no registry serves. Written from its callers: it shows a bitmap (setBitmap) fitted in the view with a
// crop frame in the theme's accent colour (setTheme), held to an AspectRatio (setAspectRatio); the frame's
// corners and edges are dragged and the frame is moved by touch; setOnInitialized runs once a bitmap is shown;
// setObserveCropRectOnOriginalBitmapChanged hears the frame in the bitmap's own pixels; getCroppedData cuts the
// framed part out of the bitmap. A new ratio moves the frame to its place in 300 ms (AnimatableRectF). CroppyTheme,
// CroppedBitmapData, DragState (which corner or edge is dragged) and AnimateToUpdateListener are the crop library's
// classes that the app's tree carries (croppy/main/CroppyTheme.kt, unnamed/).
package com.dravorio.maker.instagram.post.croppy.cropview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.dravorio.maker.instagram.post.croppy.main.CroppyTheme;
import com.dravorio.maker.instagram.post.croppy.util.AspectRatio;
import com.dravorio.maker.instagram.post.croppy.util.model.AnimatableRectF;
import com.dravorio.maker.instagram.post.croppy.util.model.Corner;
import com.dravorio.maker.instagram.post.croppy.util.model.Edge;

import kotlin.Unit;

import unnamed.AnimateToUpdateListener;
import unnamed.DragState;

import unnamed.CroppedBitmapData;

public class CropView extends View {

    /** Called once a bitmap is shown and laid out. */
    public interface OnInitializedListener {
        void onInitialized();
    }

    /** Hears the crop frame, in the pixels of the bitmap that setBitmap was given. */
    public interface CropRectListener {
        void onCropRectChanged(RectF cropRectOnOriginalBitmap);
    }

    private static final int NONE = 0, MOVE = 1, LEFT = 2, TOP = 4, RIGHT = 8, BOTTOM = 16;

    private Bitmap bitmap;
    private final Matrix bitmapMatrix = new Matrix();
    private final Matrix inverseMatrix = new Matrix();
    /** The bitmap's bounds and the crop frame, in view coordinates. */
    private final RectF imageRect = new RectF();
    private final RectF cropRect = new RectF();
    private AspectRatio aspectRatio = AspectRatio.ASPECT_FREE;

    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint shadePaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final float margin;
    private final float touchRadius;
    private final float minFrameSize;
    private final float cornerLength;

    private OnInitializedListener onInitialized;
    private CropRectListener cropRectListener;
    private boolean initialized;

    /** The corner or edge being dragged; moving tells a drag of the whole frame. */
    private DragState dragState = DragState.Idle.INSTANCE;
    private boolean moving;
    private int dragMode = NONE;
    private ObjectAnimator frameAnimator;
    private float lastX, lastY;

    public CropView(Context context) {
        this(context, null);
    }

    public CropView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        margin = dp(16);
        touchRadius = dp(24);
        minFrameSize = dp(48);
        cornerLength = dp(16);
        shadePaint.setColor(Color.argb(153, 0, 0, 0));
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(dp(1.5f));
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(dp(0.75f));
        gridPaint.setColor(Color.argb(160, 255, 255, 255));
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setStrokeWidth(dp(3));
        setAccentColor(Color.WHITE);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void setAccentColor(int color) {
        framePaint.setColor(color);
        cornerPaint.setColor(color);
        invalidate();
    }

    /** The theme's accent is a colour resource; a value that names no resource is taken as a colour. */
    public void setTheme(CroppyTheme theme) {
        if (theme == null) {
            return;
        }
        int accent = theme.getAccentColor();
        int color;
        try {
            color = getContext().getColor(accent);
        } catch (Resources.NotFoundException e) {
            color = accent;
        }
        setAccentColor(color);
    }

    public void setOnInitialized(OnInitializedListener listener) {
        this.onInitialized = listener;
    }

    public void setObserveCropRectOnOriginalBitmapChanged(CropRectListener listener) {
        this.cropRectListener = listener;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.initialized = false;
        layoutBitmap();
    }

    /** Moves the frame, in 300 ms, to the largest one of the new ratio, centred on the picture. */
    public void setAspectRatio(AspectRatio aspectRatio) {
        this.aspectRatio = aspectRatio == null ? AspectRatio.ASPECT_FREE : aspectRatio;
        if (frameAnimator != null) {
            frameAnimator.cancel();
        }
        AnimatableRectF frame = new AnimatableRectF(cropRect);
        resetFrame();
        if (frame.isEmpty()) {
            notifyCropRect();
            invalidate();
            return;
        }
        // The frame holds the new place at once (a crop now takes it); the animation redraws the way there.
        // Its update listener runs before the animator sets the sides, so each frame shows the one before:
        // the end puts the frame back on the target.
        RectF target = new RectF(cropRect);
        frameAnimator = ObjectAnimator.ofPropertyValuesHolder(frame,
                PropertyValuesHolder.ofFloat("left", frame.left, target.left),
                PropertyValuesHolder.ofFloat("top", frame.top, target.top),
                PropertyValuesHolder.ofFloat("right", frame.right, target.right),
                PropertyValuesHolder.ofFloat("bottom", frame.bottom, target.bottom));
        frameAnimator.setDuration(300);
        frameAnimator.addUpdateListener(new AnimateToUpdateListener(rect -> {
            cropRect.set(rect);
            invalidate();
            return Unit.INSTANCE;
        }, frame));
        frameAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                cropRect.set(target);
                invalidate();
                notifyCropRect();
            }
        });
        frameAnimator.start();
        cropRect.set(target);
    }

    /** The framed part of the bitmap (null bitmap when none is shown). */
    public CroppedBitmapData getCroppedData() {
        return new CroppedBitmapData(getCroppedBitmap());
    }

    /** The framed part of the bitmap, or null when none is shown. */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null || imageRect.isEmpty()) {
            return null;
        }
        RectF r = getCropRectOnOriginalBitmap();
        int left = clamp(Math.round(r.left), 0, bitmap.getWidth() - 1);
        int top = clamp(Math.round(r.top), 0, bitmap.getHeight() - 1);
        int right = clamp(Math.round(r.right), left + 1, bitmap.getWidth());
        int bottom = clamp(Math.round(r.bottom), top + 1, bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    private RectF getCropRectOnOriginalBitmap() {
        RectF r = new RectF(cropRect);
        inverseMatrix.mapRect(r);
        return r;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutBitmap();
    }

    /** Fits the bitmap inside the view less a margin, centred, and puts a fresh frame on it. */
    private void layoutBitmap() {
        imageRect.setEmpty();
        cropRect.setEmpty();
        float availableW = getWidth() - 2 * margin;
        float availableH = getHeight() - 2 * margin;
        if (bitmap == null || availableW <= 0 || availableH <= 0) {
            invalidate();
            return;
        }
        float scale = Math.min(availableW / bitmap.getWidth(), availableH / bitmap.getHeight());
        float dx = (getWidth() - bitmap.getWidth() * scale) / 2f;
        float dy = (getHeight() - bitmap.getHeight() * scale) / 2f;
        bitmapMatrix.setScale(scale, scale);
        bitmapMatrix.postTranslate(dx, dy);
        bitmapMatrix.invert(inverseMatrix);
        imageRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        bitmapMatrix.mapRect(imageRect);
        resetFrame();
        invalidate();
        if (!initialized) {
            initialized = true;
            if (onInitialized != null) {
                onInitialized.onInitialized();
            }
        }
        notifyCropRect();
    }

    /** Width over height the frame is held to, or 0 for a free frame. */
    private float targetRatio() {
        if (aspectRatio == AspectRatio.ASPECT_FREE) {
            return 0f;
        }
        if (aspectRatio == AspectRatio.ASPECT_ORIGINAL) {
            return imageRect.isEmpty() ? 0f : imageRect.width() / imageRect.height();
        }
        return aspectRatio.getWidthRatio() / aspectRatio.getHeightRatio();
    }

    private void resetFrame() {
        if (imageRect.isEmpty()) {
            return;
        }
        float ratio = targetRatio();
        float w = imageRect.width();
        float h = imageRect.height();
        if (ratio > 0) {
            if (w / h > ratio) {
                w = h * ratio;
            } else {
                h = w / ratio;
            }
        }
        float cx = imageRect.centerX();
        float cy = imageRect.centerY();
        cropRect.set(cx - w / 2f, cy - h / 2f, cx + w / 2f, cy + h / 2f);
    }

    private void notifyCropRect() {
        if (cropRectListener != null && !cropRect.isEmpty()) {
            cropRectListener.onCropRectChanged(getCropRectOnOriginalBitmap());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || imageRect.isEmpty()) {
            return;
        }
        canvas.drawBitmap(bitmap, bitmapMatrix, bitmapPaint);
        // Shade the picture outside the frame.
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, cropRect.top, shadePaint);
        canvas.drawRect(imageRect.left, cropRect.bottom, imageRect.right, imageRect.bottom, shadePaint);
        canvas.drawRect(imageRect.left, cropRect.top, cropRect.left, cropRect.bottom, shadePaint);
        canvas.drawRect(cropRect.right, cropRect.top, imageRect.right, cropRect.bottom, shadePaint);
        // Rule-of-thirds grid, frame and corner marks.
        for (int i = 1; i < 3; i++) {
            float x = cropRect.left + cropRect.width() * i / 3f;
            float y = cropRect.top + cropRect.height() * i / 3f;
            canvas.drawLine(x, cropRect.top, x, cropRect.bottom, gridPaint);
            canvas.drawLine(cropRect.left, y, cropRect.right, y, gridPaint);
        }
        canvas.drawRect(cropRect, framePaint);
        float l = cropRect.left, t = cropRect.top, r = cropRect.right, b = cropRect.bottom;
        float c = Math.min(cornerLength, Math.min(cropRect.width(), cropRect.height()) / 2f);
        canvas.drawLine(l, t, l + c, t, cornerPaint);
        canvas.drawLine(l, t, l, t + c, cornerPaint);
        canvas.drawLine(r, t, r - c, t, cornerPaint);
        canvas.drawLine(r, t, r, t + c, cornerPaint);
        canvas.drawLine(l, b, l + c, b, cornerPaint);
        canvas.drawLine(l, b, l, b - c, cornerPaint);
        canvas.drawLine(r, b, r - c, b, cornerPaint);
        canvas.drawLine(r, b, r, b - c, cornerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || cropRect.isEmpty()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (frameAnimator != null) {
                    frameAnimator.cancel();
                }
                dragState = hitTest(x, y);
                dragMode = sides(dragState);
                lastX = x;
                lastY = y;
                if (dragMode != NONE && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return dragMode != NONE;
            case MotionEvent.ACTION_MOVE:
                if (moving) {
                    moveFrame(x - lastX, y - lastY);
                } else if (dragMode != NONE) {
                    resizeFrame(x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragMode != NONE) {
                    dragMode = NONE;
                    dragState = DragState.Idle.INSTANCE;
                    moving = false;
                    notifyCropRect();
                    return true;
                }
                return false;
            default:
                return dragMode != NONE;
        }
    }

    /** The corner or edge near (x, y), or Idle; a touch inside the frame, away from them, moves it. */
    private DragState hitTest(float x, float y) {
        int mode = NONE;
        boolean withinY = y > cropRect.top - touchRadius && y < cropRect.bottom + touchRadius;
        boolean withinX = x > cropRect.left - touchRadius && x < cropRect.right + touchRadius;
        if (withinY && Math.abs(x - cropRect.left) < touchRadius) mode |= LEFT;
        else if (withinY && Math.abs(x - cropRect.right) < touchRadius) mode |= RIGHT;
        if (withinX && Math.abs(y - cropRect.top) < touchRadius) mode |= TOP;
        else if (withinX && Math.abs(y - cropRect.bottom) < touchRadius) mode |= BOTTOM;
        moving = mode == NONE && cropRect.contains(x, y);
        switch (mode) {
            case LEFT | TOP: return new DragState.DraggingCorner(Corner.TOP_LEFT);
            case RIGHT | TOP: return new DragState.DraggingCorner(Corner.TOP_RIGHT);
            case LEFT | BOTTOM: return new DragState.DraggingCorner(Corner.BOTTOM_LEFT);
            case RIGHT | BOTTOM: return new DragState.DraggingCorner(Corner.BOTTOM_RIGHT);
            case LEFT: return new DragState.DraggingEdge(Edge.LEFT);
            case TOP: return new DragState.DraggingEdge(Edge.TOP);
            case RIGHT: return new DragState.DraggingEdge(Edge.RIGHT);
            case BOTTOM: return new DragState.DraggingEdge(Edge.BOTTOM);
            default: return DragState.Idle.INSTANCE;
        }
    }

    /** The frame's sides a drag state moves (MOVE for a drag of the whole frame). */
    private int sides(DragState state) {
        if (state instanceof DragState.DraggingCorner) {
            switch (((DragState.DraggingCorner) state).getCorner()) {
                case TOP_LEFT: return LEFT | TOP;
                case TOP_RIGHT: return RIGHT | TOP;
                case BOTTOM_LEFT: return LEFT | BOTTOM;
                case BOTTOM_RIGHT: return RIGHT | BOTTOM;
                default: return NONE;
            }
        }
        if (state instanceof DragState.DraggingEdge) {
            switch (((DragState.DraggingEdge) state).getEdge()) {
                case LEFT: return LEFT;
                case TOP: return TOP;
                case RIGHT: return RIGHT;
                case BOTTOM: return BOTTOM;
                default: return NONE;
            }
        }
        return moving ? MOVE : NONE;
    }

    private void moveFrame(float dx, float dy) {
        dx = Math.max(imageRect.left - cropRect.left, Math.min(imageRect.right - cropRect.right, dx));
        dy = Math.max(imageRect.top - cropRect.top, Math.min(imageRect.bottom - cropRect.bottom, dy));
        cropRect.offset(dx, dy);
    }

    /** Moves the dragged edges to the finger, within the picture and above the least size, keeping the ratio. */
    private void resizeFrame(float x, float y) {
        float min = Math.min(minFrameSize, Math.min(imageRect.width(), imageRect.height()));
        float left = cropRect.left, top = cropRect.top, right = cropRect.right, bottom = cropRect.bottom;
        if ((dragMode & LEFT) != 0) left = Math.max(imageRect.left, Math.min(x, right - min));
        if ((dragMode & RIGHT) != 0) right = Math.min(imageRect.right, Math.max(x, left + min));
        if ((dragMode & TOP) != 0) top = Math.max(imageRect.top, Math.min(y, bottom - min));
        if ((dragMode & BOTTOM) != 0) bottom = Math.min(imageRect.bottom, Math.max(y, top + min));
        float ratio = targetRatio();
        if (ratio > 0) {
            boolean horizontal = (dragMode & (LEFT | RIGHT)) != 0;
            boolean vertical = (dragMode & (TOP | BOTTOM)) != 0;
            float w = right - left;
            float h = bottom - top;
            if (horizontal && (!vertical || w / ratio >= h)) {
                h = w / ratio;
            } else {
                w = h * ratio;
            }
            // Fit the held shape in the room the fixed sides leave.
            float maxW = (dragMode & LEFT) != 0 ? right - imageRect.left
                    : (dragMode & RIGHT) != 0 ? imageRect.right - left
                    : 2 * Math.min(cropRect.centerX() - imageRect.left, imageRect.right - cropRect.centerX());
            float maxH = (dragMode & TOP) != 0 ? bottom - imageRect.top
                    : (dragMode & BOTTOM) != 0 ? imageRect.bottom - top
                    : 2 * Math.min(cropRect.centerY() - imageRect.top, imageRect.bottom - cropRect.centerY());
            if (w > maxW) { w = maxW; h = w / ratio; }
            if (h > maxH) { h = maxH; w = h * ratio; }
            if ((dragMode & LEFT) != 0) left = right - w;
            else if ((dragMode & RIGHT) != 0) right = left + w;
            else { float cx = cropRect.centerX(); left = cx - w / 2f; right = cx + w / 2f; }
            if ((dragMode & TOP) != 0) top = bottom - h;
            else if ((dragMode & BOTTOM) != 0) bottom = top + h;
            else { float cy = cropRect.centerY(); top = cy - h / 2f; bottom = cy + h / 2f; }
        }
        cropRect.set(left, top, right, bottom);
    }
}
