// Stand-in for the grid overlay view (OverlayView) that the app's build relocated into ...gridline from a crop
// library, which no registry serves. Written from its callers: it draws a grid of rows x columns (and, when asked,
// a frame) over the largest centred rectangle of the target aspect ratio, in the grid colour. Callers set the
// colour as the field gridColor or with setCropGridColor, and redraw with refresh() or updateGrid().
package com.dravorio.maker.instagram.post.gridline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class OverlayView extends View {

    /** The colour of the grid lines and frame; refresh() applies a change. */
    public int gridColor = Color.WHITE;

    private int columnCount = 2;
    private int rowCount = 2;
    private float targetAspectRatio = 0f;
    private boolean showCropFrame = true;
    private boolean showCropGrid = true;

    private final RectF cropRect = new RectF();
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, getResources().getDisplayMetrics()));
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2f * density);
    }

    public void setCropGridColumnCount(int count) {
        this.columnCount = Math.max(1, count);
        invalidate();
    }

    public void setCropGridRowCount(int count) {
        this.rowCount = Math.max(1, count);
        invalidate();
    }

    /** Width over height of the gridded area; 0 or less fills the whole view. */
    public void setTargetAspectRatio(float ratio) {
        this.targetAspectRatio = ratio;
        updateCropRect();
        invalidate();
    }

    public void setShowCropFrame(boolean show) {
        this.showCropFrame = show;
        invalidate();
    }

    public void setShowCropGrid(boolean show) {
        this.showCropGrid = show;
        invalidate();
    }

    public void setCropGridColor(int color) {
        this.gridColor = color;
        invalidate();
    }

    public int getCropGridColor() {
        return gridColor;
    }

    /** Recomputes the gridded area and redraws with the current settings. */
    public void refresh() {
        updateCropRect();
        invalidate();
    }

    /** Same as refresh(). */
    public void updateGrid() {
        refresh();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateCropRect();
    }

    private void updateCropRect() {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            cropRect.setEmpty();
            return;
        }
        if (targetAspectRatio > 0) {
            if (width / height > targetAspectRatio) {
                float w = height * targetAspectRatio;
                left += (width - w) / 2f;
                width = w;
            } else {
                float h = width / targetAspectRatio;
                top += (height - h) / 2f;
                height = h;
            }
        }
        cropRect.set(left, top, left + width, top + height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropRect.isEmpty()) {
            updateCropRect();
            if (cropRect.isEmpty()) {
                return;
            }
        }
        gridPaint.setColor(gridColor);
        framePaint.setColor(gridColor);
        if (showCropGrid) {
            for (int i = 1; i < columnCount; i++) {
                float x = cropRect.left + cropRect.width() * i / columnCount;
                canvas.drawLine(x, cropRect.top, x, cropRect.bottom, gridPaint);
            }
            for (int i = 1; i < rowCount; i++) {
                float y = cropRect.top + cropRect.height() * i / rowCount;
                canvas.drawLine(cropRect.left, y, cropRect.right, y, gridPaint);
            }
        }
        if (showCropFrame) {
            canvas.drawRect(cropRect, framePaint);
        }
    }
}
