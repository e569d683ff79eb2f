/*
 * Repaints a FloatingActionMenu's background on each animation frame, using the animator's current
 * integer value as alpha over a fixed RGB colour given at construction.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Color;

import com.dravorio.maker.instagram.post.fab.FloatingActionMenu;

public final class ColorAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final FloatingActionMenu view;
    public final int red;
    public final int green;
    public final int blue;

    public ColorAnimationListener(FloatingActionMenu view, int r, int g, int b) {
        this.view = view;
        this.red = r;
        this.green = g;
        this.blue = b;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int flag = FloatingActionMenu.DEFAULT_FLAG;
        FloatingActionMenu view = this.view;
        // A listener built with a null view fails here with NullPointerException.
        view.getClass();
        // The animator must produce Integer values or the cast fails; each value becomes the
        // alpha, so 128 with red 255, green 0 and blue 0 paints half-opaque red.
        view.setBackgroundColor(Color.argb(((Integer) valueAnimator.getAnimatedValue()).intValue(), this.red, this.green, this.blue));
    }
}
