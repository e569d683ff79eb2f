/*
 * A result callback that adds the pvid and its source to a nested "pii" bundle inside the result
 * bundle. It writes only when the pvid is non-empty and the source is not -1; otherwise the bundle
 * is left untouched.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

public final class PvidBundleWriter implements ResultCallback5 {
	public final String pvid;

	public final int pvidSource;

	public PvidBundleWriter(String str, int i) {
		this.pvid = str;
		this.pvidSource = i;
	}

	@Override
	public final void onResult(Object obj) {
		Bundle bundle = (Bundle) obj;
		String str = this.pvid;
		if (!TextUtils.isEmpty(str)) {
			int i = this.pvidSource;
			if (i != -1) {
				// The nested bundle is put back under "pii" so that a newly created one ends up
				// attached to the outer bundle.
				Bundle piiBundle = BundleHelper.getOrCreate(bundle, "pii");
				bundle.putBundle("pii", piiBundle);
				piiBundle.putString("pvid", str);
				piiBundle.putInt("pvid_s", i);
			}
		}
	}
}
