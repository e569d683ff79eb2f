/*
 * Marks the owner's controller as animating when an animation starts; no end or cancel callback
 * here clears it.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationStartListener extends AnimatorListenerAdapter {
    public final AnimatorOwner owner;

    public AnimationStartListener(final AnimatorOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationStart(final Animator animator) {
        this.owner.controller.setAnimating(true);
    }
}
