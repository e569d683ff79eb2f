package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.internal.client.zzl;

/**
 * Fields are typed Object because the class has two uses: three views from bind, or an ad loader
 * with its ad unit id.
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

	public PaletteItemBinding(AdLoaderSource adLoaderSource, String adUnitId) {
		this.adapter = adLoaderSource;
		this.key = adUnitId;
	}

	public static PaletteItemBinding bind(View rootView) {

		// The id variable is reassigned before each lookup, so the exception names whichever view
		// was not found.
		int imageViewColorPaletteChild = ViewIds.imageViewColorPaletteChild;
		AppCompatImageView tapTestFragment = (AppCompatImageView) ColorUtils2.findChildViewById(rootView, imageViewColorPaletteChild);
		if (tapTestFragment != null) {
			imageViewColorPaletteChild = ViewIds.imageViewPaletteColorDelete;
			AppCompatImageView nightModeManager = (AppCompatImageView) ColorUtils2.findChildViewById(rootView, imageViewColorPaletteChild);
			if (nightModeManager != null) {
				return new PaletteItemBinding((ConstraintLayout) rootView, tapTestFragment, nightModeManager);
			}
		}
		String missingId = rootView.getResources().getResourceName(imageViewColorPaletteChild);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public final synchronized void load(zzl adRequest, int i) {
		// Any earlier pendingView is dropped before each new request is started.
		this.pendingView = null;
		AdLoadOptions loadOptions = new AdLoadOptions(i);
		((AdLoader) this.adapter).loadAd(adRequest, (String) this.key, loadOptions, new IndexedCallback(5, this));
	}

}
