/*
 * Creates one AdCallbacks per adapter class name through the AdapterCreator and caches it, with
 * all lookups serialized on this instance.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzezx;

import java.util.HashMap;

import org.json.JSONObject;

public final class CachingAdapterFactory implements AdCallbacksProvider {

	public final AdapterCreator adapterFactory;
	public final HashMap cache = new HashMap<>();

	public CachingAdapterFactory(AdapterCreator parent) {
		this.adapterFactory = parent;
	}

	@Override
	public final AdCallbacks getCallbacks(String className, JSONObject extras) throws zzezx {
		synchronized (this) {
			AdCallbacks callbacks = (AdCallbacks) this.cache.get(className);
			// Extras matter only on a name's first call. If create throws, nothing is cached and
			// the next call for that name tries again.
			if (callbacks == null) {
				MediationAdapter adapter = this.adapterFactory.create(className, extras);
				callbacks = new AdCallbacks(adapter, new DefaultAdapterCallback(), className);
				this.cache.put(className, callbacks);
			}
			return callbacks;
		}
	}
}
