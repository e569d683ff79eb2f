/*
 * Fans each ValueAnimator frame out to a set of views through one Updater; of() builds one with a
 * DefaultUpdater.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.view.View;

public final class ViewAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final Updater updater;
    public final View[] views;

    @SuppressLint({"LambdaLast"})
    public ViewAnimatorUpdater(Updater updater, View... viewArr) {
        this.updater = updater;
        this.views = viewArr;
    }

    public static ViewAnimatorUpdater of(View... viewArr) {
        return new ViewAnimatorUpdater(new DefaultUpdater(), viewArr);
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Every view in the varargs array gets the same animator, in array order; an empty array
        // makes each frame a no-op.
        for (View view : this.views) {
            this.updater.update(valueAnimator, view);
        }
    }

    public interface Updater {
        void update(ValueAnimator valueAnimator, View view);
    }
}
