// Google Mobile Ads internals (an ad loader holder with its ad unit id) that R8 merged into the app's
// PaletteItemBinding. The app uses only the binding; these members are kept here, out of the build
// (pom exclusion list).
package unnamed;

import com.google.android.gms.ads.internal.client.zzl;

final class PaletteItemBindingLibraryParts {
	public final Object adapter;
	public Object pendingView;
	public final Object key;

	PaletteItemBindingLibraryParts(AdLoaderSource adLoaderSource, String adUnitId) {
		this.adapter = adLoaderSource;
		this.key = adUnitId;
	}

	public final synchronized void load(zzl adRequest, int i) {
		// Any earlier pendingView is dropped before each new request is started.
		this.pendingView = null;
		AdLoadOptions loadOptions = new AdLoadOptions(i);
		((AdLoader) this.adapter).loadAd(adRequest, (String) this.key, loadOptions, new IndexedCallback(5, this));
	}

}
