package unnamed;

import android.view.animation.Animation;

/**
 * An animation listener with nothing to do at start, end or repeat; the callers make the view
 * visible themselves before the animation starts.
 */
public final class EmptyAnimationListener implements Animation.AnimationListener {
    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
