// Stand-in for CircleProgressView, a circular progress view (likely at.grabner's CircleProgressView) that the app's
// build relocated into ...views.progressview, which no registry serves. Written from its callers (the download
// screen): a ring filled clockwise from a start angle to the progress (0..100), animated with the given
// interpolator, with the percentage in the middle unless text is turned off.
package com.dravorio.maker.instagram.post.views.progressview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

public class CircleProgressView extends View {

    private static final float MAX = 100f;

    private float progress = 0f;
    private float shownProgress = 0f;
    private float startAngle = 270f;
    private boolean textEnabled = true;
    private Interpolator interpolator = new AccelerateDecelerateInterpolator();
    private ValueAnimator animator;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(6f * density);
        ringPaint.setColor(Color.argb(51, 0, 0, 0));
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(6f * density);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        barPaint.setColor(Color.rgb(33, 150, 243));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(16f * getResources().getDisplayMetrics().scaledDensity);
    }

    /** Moves the ring to the given percentage (clamped to 0..100), animated from where it is. */
    public void setProgress(float value) {
        progress = Math.max(0f, Math.min(MAX, value));
        if (animator != null) {
            animator.cancel();
        }
        if (!isAttachedToWindow() || shownProgress == progress) {
            shownProgress = progress;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(shownProgress, progress);
        animator.setDuration(300);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(a -> {
            shownProgress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public float getProgress() {
        return progress;
    }

    public void setTextEnabled(boolean enabled) {
        this.textEnabled = enabled;
        invalidate();
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator == null ? new AccelerateDecelerateInterpolator() : interpolator;
    }

    /** Where the fill starts, in degrees clockwise from three o'clock (270 is the top). */
    public void setStartAngle(float angle) {
        this.startAngle = angle;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int fallback = (int) (64 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(fallback, widthMeasureSpec), resolveSize(fallback, heightMeasureSpec));
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = barPaint.getStrokeWidth() / 2f;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 2 * inset) {
            return;
        }
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        arcRect.set(left + inset, top + inset, left + size - inset, top + size - inset);
        canvas.drawOval(arcRect, ringPaint);
        canvas.drawArc(arcRect, startAngle, 360f * shownProgress / MAX, false, barPaint);
        if (textEnabled) {
            float y = arcRect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(Math.round(shownProgress) + "%", arcRect.centerX(), y, textPaint);
        }
    }
}
