/*
 * Drives the SwipeRefreshLayout's animation progress from 1 down to 0 as the animation runs.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Animation for {@link SwipeRefreshLayout} progress bar.
 */
public final class SpinnerProgressAnimation extends Animation {
    public final SwipeRefreshLayout layout;

    public SpinnerProgressAnimation(SwipeRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void applyTransformation(float factor, Transformation transform) {
        // The interpolated time factor runs from 0 to 1, so progress is its complement, e.g. a
        // factor of 0.25 sets 0.75.
        layout.setAnimationProgress(1.0F - factor);
    }
}
