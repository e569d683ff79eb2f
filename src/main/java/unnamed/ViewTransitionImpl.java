/*
 * Implements the ViewUtilsBase hooks by calling the matching public View methods directly, which
 * the platform offers from API 29. Each override is a single call with no fallback.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;

public final class ViewTransitionImpl extends ViewUtilsBase {
	@Override
	public final void setTransitionVisibility(View view, int visibility) {
		view.setTransitionVisibility(visibility);
	}

	@Override
	public final float getTransitionAlpha(View view) {
		return view.getTransitionAlpha();
	}

	@Override
	public final void setTransitionAlpha(View view, float value) {
		view.setTransitionAlpha(value);
	}

	@Override
	public final void setAnimationMatrix(View value, Matrix matrix) {
		value.setAnimationMatrix(matrix);
	}

	@Override
	public final void transformMatrixToGlobal(View view, Matrix value) {
		// Both transform calls modify the passed Matrix in place rather than returning a new one.
		view.transformMatrixToGlobal(value);
	}

	@Override
	public final void transformMatrixToLocal(View view, Matrix value) {
		view.transformMatrixToLocal(value);
	}

	@Override
	public final void setLeftTopRightBottom(View view, int value1, int value2, int value3, int value4) {
		view.setLeftTopRightBottom(value1, value2, value3, value4);
	}

}
