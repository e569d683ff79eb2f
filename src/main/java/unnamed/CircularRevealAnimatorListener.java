/*
 * Bridges an animation to a circular reveal widget: the widget's c() runs when the animation
 * starts and its a() when it ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class CircularRevealAnimatorListener extends AnimatorListenerAdapter {
    public final com.google.android.material.circularreveal.c target;

    public CircularRevealAnimatorListener(com.google.android.material.circularreveal.c widget) {
        this.target = widget;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        target.a();
    }

    @Override
    public void onAnimationStart(Animator animator) {
        target.c();
    }
}
