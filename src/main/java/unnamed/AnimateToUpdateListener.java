/*
 * Bridges a ValueAnimator to a Kotlin callback. On every animation frame the stored callback is
 * invoked with the same AnimatableRectF given at construction, and the animator's own animated
 * value is never read here.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.dravorio.maker.instagram.post.croppy.util.model.AnimatableRectF;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnimateToUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Function1<AnimatableRectF, Unit> onUpdate;
    public final AnimatableRectF rect;

    public AnimateToUpdateListener(final Function1<AnimatableRectF, Unit> onUpdate, final AnimatableRectF rect) {
        this.onUpdate = onUpdate;
        this.rect = rect;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        final Function1<AnimatableRectF, Unit> onUpdate = this.onUpdate;
        final AnimatableRectF target = this.rect;
        onUpdate.invoke(target);
    }
}
