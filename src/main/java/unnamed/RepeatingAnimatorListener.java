/*
 * Makes the owner's animation repeat: on each end it lets the owner prepare the next cycle, then
 * starts the same animator again, for as long as this listener stays attached.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class RepeatingAnimatorListener extends AnimatorListenerAdapter {
    public final Runnable_Task owner;
    public RepeatingAnimatorListener(Runnable_Task runnableTask) {
        owner = runnableTask;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        this.owner.prepareNextCycle();
        this.owner.animator.start();
    }
}
