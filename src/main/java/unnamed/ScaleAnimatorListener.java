/*
 * Applies each animation frame's value to both the X and Y scale of scaleView. The animator must
 * produce Float values, or the cast throws.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class ScaleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

	public final AnimatorOwner target;

	public ScaleAnimatorListener(AnimatorOwner holder) {
		this.target = holder;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator valueAnimator) {
		this.target.getClass();
		float value = (float) valueAnimator.getAnimatedValue();
		View view = this.target.scaleView;
		view.setScaleX(value);
		view.setScaleY(value);
	}
}
