/*
 * Forwards an animator's start, end and cancel events to a presenter. Only cancel passes along the
 * view this listener was built with.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ViewTransitionListener extends AnimatorListenerAdapter {
    public final ViewTransitionPresenter callback;
    public final View view;

    public ViewTransitionListener(final ViewTransitionPresenter callback, final View view) {
        this.callback = callback;
        this.view = view;
    }

    /**
     * Android calls onAnimationEnd after a cancel, so a cancelled transition reaches both
     * onTransitionCancel and onTransitionEnd.
     */
    @Override
    public final void onAnimationCancel(final Animator animator) {
        this.callback.onTransitionCancel(this.view);
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        this.callback.onTransitionEnd();
    }

    @Override
    public final void onAnimationStart(final Animator animator) {
        this.callback.onTransitionStart();
    }

}
