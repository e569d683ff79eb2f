package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

/**
 * Fields are typed Object because the class has two uses: three views from bind, or an ad loader
 * with its ad unit id. (The ad loader use is in PaletteItemBindingLibraryParts.java, left out of
 * the build.)
 */
public final class PaletteItemBinding {
	public final Object adapter;
	public Object pendingView;
	public final Object key;

	public PaletteItemBinding(ConstraintLayout fCMBroadcastReceiver, AppCompatImageView tapTestFragment, AppCompatImageView nightModeManager) {
		this.adapter = fCMBroadcastReceiver;
		this.key = tapTestFragment;
		this.pendingView = nightModeManager;
	}

	public static PaletteItemBinding bind(View rootView) {

		// The id variable is reassigned before each lookup, so the exception names whichever view
		// was not found.
		int imageViewColorPaletteChild = ViewIds.imageViewColorPaletteChild;
		AppCompatImageView tapTestFragment = (AppCompatImageView) ViewBindings.findChildViewById(rootView, imageViewColorPaletteChild);
		if (tapTestFragment != null) {
			imageViewColorPaletteChild = ViewIds.imageViewPaletteColorDelete;
			AppCompatImageView nightModeManager = (AppCompatImageView) ViewBindings.findChildViewById(rootView, imageViewColorPaletteChild);
			if (nightModeManager != null) {
				return new PaletteItemBinding((ConstraintLayout) rootView, tapTestFragment, nightModeManager);
			}
		}
		String missingId = rootView.getResources().getResourceName(imageViewColorPaletteChild);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

}
