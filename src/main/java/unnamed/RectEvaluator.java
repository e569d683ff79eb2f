/*
 * Animates a Rect by moving each edge linearly from start to end. The result is written into the
 * single Rect given at construction, so every frame returns that same object.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

public final class RectEvaluator implements TypeEvaluator {
    public final Rect rect;

    public RectEvaluator(Rect rect) {
        this.rect = rect;
    }

    @Override
    public final Object evaluate(float fraction, Object start, Object end) {
        Rect startValue = (Rect) start;
        Rect endValue = (Rect) end;
        // With left going from 0 to 100 at fraction 0.25, left becomes 0 + (int) 25.0 = 25. The
        // int cast truncates toward zero.
        int left = startValue.left + (int) ((endValue.left - startValue.left) * fraction);
        int top = startValue.top + (int) ((endValue.top - startValue.top) * fraction);
        int right = startValue.right + (int) ((endValue.right - startValue.right) * fraction);
        int bottom = startValue.bottom + (int) ((endValue.bottom - startValue.bottom) * fraction);
        // 重新对Rect赋值，返回新值。
        rect.set(left, top, right, bottom);
        return rect;
    }


}
