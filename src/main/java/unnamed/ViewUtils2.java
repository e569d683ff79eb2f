/*
 * A static facade that picks a ViewUtilsImpl when the class loads: ViewTransitionImpl on API 29
 * and up, the base class below that. Its methods for alpha, visibility and view bounds pass
 * through to that choice. It also defines two Property objects so animators can drive transition
 * alpha and clip bounds.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.View;

public final class ViewUtils2 {
	public static final Property<View, Float> TRANSLATION_ALPHA;
	public static final Property<View, Rect> CLIP_BOUNDS;
	/**
	 * Set once in the static block; every call here goes through it.
	 */
	public static ViewUtilsImpl impl;

	static {
		if (Build.VERSION.SDK_INT >= 29) {
			impl = new ViewTransitionImpl();
		} else {
			impl = new ViewUtilsImpl();
		}

		// The "translationAlpha" property reads and writes transition alpha through impl, so an
		// ObjectAnimator can fade a view during a transition.
		TRANSLATION_ALPHA = new Property<View, Float>(Float.class, "translationAlpha") {
			@Override
			public Float get(View view) {
				return ViewUtils2.impl.getTransitionAlpha(view);
			}

			@Override
			public void set(View view, Float value) {
				ViewUtils2.setTransitionAlpha(view, value);
			}
		};
		// Clip bounds go through ViewHelpers.ClipBoundsImpl rather than impl, so the API-level
		// choice above does not affect them.
		CLIP_BOUNDS = new Property<View, Rect>(Rect.class, "clipBounds") {
			@Override
			public Rect get(View view) {
				return ViewHelpers.ClipBoundsImpl.getClipBounds(view);
			}

			@Override
			public void set(View view, Rect clipBounds) {
				ViewHelpers.ClipBoundsImpl.setClipBounds(view, clipBounds);
			}
		};
	}

	public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
		impl.setLeftTopRightBottom(view, left, top, right, bottom);
	}

	public static void setTransitionAlpha(View view, float alpha) {
		impl.setTransitionAlpha(view, alpha);
	}

	public static void setTransitionVisibility(View view, int visibility) {
		impl.setTransitionVisibility(view, visibility);
	}
}
