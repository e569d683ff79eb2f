/*
 * Locks a ToggleGroup and its linked view for the length of an animation: both are disabled when
 * it starts and enabled again when it ends or is cancelled.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorEnableToggle extends AnimatorListenerAdapter {
    public final ToggleGroup target;

    public AnimatorEnableToggle(ToggleGroup toggleGroup) {
        this.target = toggleGroup;
    }

    /**
     * Cancel also re-enables both, so an interrupted animation does not leave the views stuck
     * disabled.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
        this.target.setEnabled(true);
        this.target.linkedView.setEnabled(true);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.target.setEnabled(true);
        this.target.linkedView.setEnabled(true);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.target.setEnabled(false);
        this.target.linkedView.setEnabled(false);
    }
}
