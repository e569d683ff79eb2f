/*
 * Draws a circular progress indicator. prepareCanvas must run before drawTrack or drawIndicator in
 * each draw: it centres, scales and rotates the canvas for the spec's outer size and fills the
 * direction, stroke width, corner radius and arc radius fields both drawing methods read.
 * drawTrack strokes a full ring; drawIndicator strokes one arc and may cap its ends.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.google.android.material.progressindicator.CircularProgressIndicatorSpec;

public final class CircularIndicatorDrawable extends ProgressDrawingDelegate<CircularProgressIndicatorSpec> {
    public float arcRadius;
    public int direction = 1;
    public float strokeWidth;
    public float trackRadius;

    public CircularIndicatorDrawable(CircularProgressIndicatorSpec spec) {
        super(spec);
    }

    @Override
    public final void prepareCanvas(Canvas canvas, Rect bounds, float trackThicknessFraction) {
        // Scale factors map the square of side getOuterSize() onto the bounds; an outer size of 48
        // in a 96-wide rect gives 2.
        float lengthScale = (float) bounds.width() / getOuterSize();
        float widthScale = (float) bounds.height() / getOuterSize();
        IndicatorSpec spec = this.spec;
        // Half the outer size, e.g. g 40 and h 4 give 24; translating by it, scaled, puts the
        // origin at the centre of the bounds.
        float translateScalar = (((CircularProgressIndicatorSpec) spec).g / 2.0f) + ((CircularProgressIndicatorSpec) spec).h;
        canvas.translate((lengthScale * translateScalar) + bounds.left, (widthScale * translateScalar) + bounds.top);
        canvas.scale(lengthScale, widthScale);
        // Rotating by -90 makes angle 0 point up instead of right, so arcs start at the top.
        canvas.rotate(-90.0f);
        canvas.clipRect(-translateScalar, -translateScalar, translateScalar, translateScalar);
        // Sign applied to both the start angle and the sweep in drawIndicator: 1 when i is 0,
        // otherwise -1.
        this.direction = ((CircularProgressIndicatorSpec) spec).i == 0 ? 1 : -1;
        this.strokeWidth = ((CircularProgressIndicatorSpec) spec).a * trackThicknessFraction;
        this.trackRadius = ((CircularProgressIndicatorSpec) spec).b * trackThicknessFraction;
        this.arcRadius = (((CircularProgressIndicatorSpec) spec).g - ((CircularProgressIndicatorSpec) spec).a) / 2.0f;
        // With a reduced thickness while showing or hiding, the radius moves by half the lost
        // width: outward keeps the stroke's outer edge at g/2, inward keeps its inner edge at g/2
        // - a; with a 4 and fraction 0.5 the shift is 1.
        if ((drawable.isShowing() && ((CircularProgressIndicatorSpec) spec).e == 2) || (drawable.isHiding() && ((CircularProgressIndicatorSpec) spec).f == 1)) {
            this.arcRadius += (1.0f - trackThicknessFraction) * ((CircularProgressIndicatorSpec) spec).a * 0.5f;
        } else if ((drawable.isShowing() && ((CircularProgressIndicatorSpec) spec).e == 1) || (drawable.isHiding() && ((CircularProgressIndicatorSpec) spec).f == 2)) {
            this.arcRadius -= (1.0f - trackThicknessFraction) * ((CircularProgressIndicatorSpec) spec).a * 0.5f;
        }
    }

    @Override
    public final void drawTrack(Canvas canvas, Paint paint) {
        int trackColor = ColorMath.compositeAlpha(((CircularProgressIndicatorSpec) this.spec).d, this.drawable.trackAlpha);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setAntiAlias(true);
        paint.setColor(trackColor);
        paint.setStrokeWidth(this.strokeWidth);
        float radius = this.arcRadius;
        canvas.drawArc(new RectF(-radius, -radius, radius, radius), 0.0f, 360.0f, false, paint);
    }

    /**
     * Outer size is g plus h on each side; it serves as both intrinsic dimensions.
     */
    public final int getOuterSize() {
        IndicatorSpec spec = this.spec;
        return (((CircularProgressIndicatorSpec) spec).h * 2) + ((CircularProgressIndicatorSpec) spec).g;
    }

    @Override
    public final int getIntrinsicWidth() {
        return getOuterSize();
    }

    @Override
    public final int getIntrinsicHeight() {
        return getOuterSize();
    }

    @Override
    public final void drawIndicator(Canvas canvas, Paint paint, float startFraction, float endFraction, int color) {
        float adjustedEnd;
        // Equal fractions mean an empty arc, so nothing is drawn.
        if (startFraction == endFraction) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStrokeWidth(this.strokeWidth);
        int direction = this.direction;
        float startAngle = startFraction * 360.0f * direction;
        // An end before the start wraps around the full circle.
        if (endFraction >= startFraction) {
            adjustedEnd = endFraction;
        } else {
            adjustedEnd = endFraction + 1.0f;
        }
        // Example: start 0.8 and end 0.2 give adjustedEnd 1.2 and a 144-degree sweep, negated when
        // direction is -1.
        float sweepAngle = (adjustedEnd - startFraction) * 360.0f * direction;
        float radius = this.arcRadius;
        canvas.drawArc(new RectF(-radius, -radius, radius, radius), startAngle, sweepAngle, false, paint);
        // Ends are capped only with a positive corner radius and a sweep short of a full circle;
        // each cap is a filled rounded rect centred on the arc radius, strokeWidth across and
        // twice trackRadius along the arc.
        if (this.trackRadius > 0.0f && Math.abs(sweepAngle) < 360.0f) {
            paint.setStyle(Paint.Style.FILL);
            float startStroke = this.strokeWidth;
            float startCorner = this.trackRadius;
            canvas.save();
            canvas.rotate(startAngle);
            float startRadius = this.arcRadius;
            canvas.drawRoundRect(new RectF(startRadius - (startStroke / 2.0f), startCorner, (startStroke / 2.0f) + startRadius, -startCorner), startCorner, startCorner, paint);
            // Restoring before the second rotation makes the end cap's angle relative to the
            // prepared canvas, not to the start cap.
            canvas.restore();
            float endStroke = this.strokeWidth;
            float endCorner = this.trackRadius;
            canvas.save();
            canvas.rotate(startAngle + sweepAngle);
            float endRadius = this.arcRadius;
            canvas.drawRoundRect(new RectF(endRadius - (endStroke / 2.0f), endCorner, (endStroke / 2.0f) + endRadius, -endCorner), endCorner, endCorner, paint);
            canvas.restore();
        }
    }
}
