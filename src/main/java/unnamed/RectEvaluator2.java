/*
 * TypeEvaluator for Rect animations that moves each edge linearly from start to end by fraction,
 * returning either a new Rect or the one cached instance.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

public final class RectEvaluator2 implements TypeEvaluator {
    public Rect cachedRect;

    public RectEvaluator2() {}

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        Rect start = (Rect) startValue;
        Rect end = (Rect) endValue;
        int startLeft = start.left;
        int endLeft = end.left;
        int startTop = start.top;
        int endTop = end.top;
        int startRight = start.right;
        int endRight = end.right;
        int startBottom = start.bottom;
        int endBottom = end.bottom;
        // The int cast truncates toward zero: fraction 0.5 from left 0 to 11 gives 0 + (int) 5.5 =
        // 5.
        int left = startLeft + ((int) (fraction * (endLeft - startLeft)));
        int top = startTop + ((int) (fraction * (endTop - startTop)));
        int right = startRight + ((int) (fraction * (endRight - startRight)));
        int bottom = startBottom + ((int) (fraction * (endBottom - startBottom)));
        Rect rect = this.cachedRect;
        if (rect == null) {
            return new Rect(left, top, right, bottom);
        }
        // With a cached Rect every call overwrites and returns the same object, so an earlier
        // result changes under whoever still holds it.
        rect.set(left, top, right, bottom);
        return rect;
    }

    public RectEvaluator2(Rect rect) {
        this.cachedRect = rect;
    }
}
