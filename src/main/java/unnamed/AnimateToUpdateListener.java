package unnamed;

import android.animation.ValueAnimator;

import com.dravorio.maker.instagram.post.croppy.util.model.AnimatableRectF;

/**
 * Each animation frame passes the same rect to the callback. The animator's own value is never
 * read here.
 */
public final class AnimateToUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final UnaryCallback onUpdate;
    public final AnimatableRectF rect;

    public AnimateToUpdateListener(final UnaryCallback onUpdate, final AnimatableRectF rect) {
        this.onUpdate = onUpdate;
        this.rect = rect;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        final UnaryCallback onUpdate = this.onUpdate;
        final AnimatableRectF target = this.rect;
        onUpdate.invoke(target);
    }
}
