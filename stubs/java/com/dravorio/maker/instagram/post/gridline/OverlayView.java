// Stand-in for OverlayView (the crop overlay of uCrop), which the app carries relocated as a grid
// drawn over the saved and previewed post; no registry serves it. It draws the grid lines (rows by
// columns) inside the largest frame of the target aspect ratio, and that frame's border if asked.
package com.dravorio.maker.instagram.post.gridline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class OverlayView extends View {

    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF frame = new RectF();
    private int columnCount = 2;
    private int rowCount = 2;
    private float targetAspectRatio = 0f;
    private boolean showCropFrame = true;
    private boolean showCropGrid = true;
    private int cropGridColor = Color.WHITE;

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(density);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2f * density);
        framePaint.setColor(Color.WHITE);
    }

    /** Number of cells across; a grid of n columns has n - 1 vertical lines. */
    public void setCropGridColumnCount(int count) {
        columnCount = Math.max(1, count);
    }

    public void setCropGridRowCount(int count) {
        rowCount = Math.max(1, count);
    }

    /** Width over height of the framed area; 0 or less uses the whole view. */
    public void setTargetAspectRatio(float ratio) {
        targetAspectRatio = ratio;
        updateGrid();
    }

    public void setShowCropFrame(boolean show) {
        showCropFrame = show;
    }

    public void setShowCropGrid(boolean show) {
        showCropGrid = show;
    }

    public int getCropGridColor() {
        return cropGridColor;
    }

    public void setCropGridColor(int color) {
        cropGridColor = color;
    }

    /** Lays the frame out again and redraws with the current settings. */
    public void updateGrid() {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float frameWidth = width;
        float frameHeight = height;
        if (targetAspectRatio > 0f && width > 0f && height > 0f) {
            if (width / height > targetAspectRatio) {
                frameWidth = height * targetAspectRatio;
            } else {
                frameHeight = width / targetAspectRatio;
            }
        }
        float left = getPaddingLeft() + (width - frameWidth) / 2f;
        float top = getPaddingTop() + (height - frameHeight) / 2f;
        frame.set(left, top, left + frameWidth, top + frameHeight);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateGrid();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (showCropGrid) {
            gridPaint.setColor(cropGridColor);
            for (int i = 1; i < columnCount; i++) {
                float x = frame.left + frame.width() * i / columnCount;
                canvas.drawLine(x, frame.top, x, frame.bottom, gridPaint);
            }
            for (int i = 1; i < rowCount; i++) {
                float y = frame.top + frame.height() * i / rowCount;
                canvas.drawLine(frame.left, y, frame.right, y, gridPaint);
            }
        }
        if (showCropFrame) {
            canvas.drawRect(frame, framePaint);
        }
    }
}
