/*
 * Loads and builds native ads from real-time bidding responses. loadAd passes the bid to the
 * RtbAdapterProxy held in the callbacks and picks the call by adapter version. buildAd checks the
 * requested native formats before creating a session whose ad listener is wired into the
 * callbacks' listener.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbzu;
import com.google.android.gms.internal.ads.zzeff;
import com.google.android.gms.internal.ads.zzezx;

import org.json.JSONObject;

public final class RtbAdLoader implements RtbAdapter {

	public AdOptionsHolder adOptions;
	public final Context context;
	public final ComponentFactory adapterFactory;
	public final zzbzu config;

	public RtbAdLoader(Context context, ComponentFactory adapterFactory, zzbzu config) {
		this.context = context;
		this.adapterFactory = adapterFactory;
		this.config = config;
	}

	@Override
	public final Object buildAd(AdRequestConfig config, AdResponseData response, AdCallbacks callbacks) throws zzeff {
		// Two format checks run in order. The request must list format 6, or error code 2 is
		// thrown. It must also list the selector's format, or code 1 is thrown. For example,
		// formats ["6"] with a selector format of 3 fail the second check.
		if (!((RequestParams) config.request.params).nativeFormats.contains(Integer.toString(6))) {
			throw new zzeff(2, "Unified must be used for RTB.");
		}
		NativeFormatSelector nativeAdOptions = NativeFormatSelector.from(this.adOptions);
		if (!((RequestParams) config.request.params).nativeFormats.contains(Integer.toString(nativeAdOptions.getFormat()))) {
			throw new zzeff(1, "No corresponding native ad listener");
		}
		HolderSource holderSource = new HolderSource(config, response, callbacks.adapterName);
		FormatOptions wrappedOptions = new FormatOptions(4, nativeAdOptions);
		AdOptionsBundle sessionConfig = new AdOptionsBundle(null, null, this.adOptions);
		NativeAdSession session = this.adapterFactory.createSecondarySession(holderSource, wrappedOptions, sessionConfig);
		((RtbListener) callbacks.listener).setAdListener(session.getAdListener());
		return session.getAd();
	}

	@Override
	public final void loadAd(AdRequestConfig config, AdResponseData response, AdCallbacks callbacks) throws zzezx {
		try {
			RtbAdapterProxy adapter = (RtbAdapterProxy) callbacks.adapter;
			adapter.setAdapterData(response.adapterData);
			// Equal versions take the options path: with adapterVersion 5 and a required version
			// of 5, nativeOptions are passed, while with 4 the plain loadNativeAd is used.
			int adapterVersion = this.config.x;
			int requiredVersion = (Integer) FlagStore.instance.reader.get(AdsFlags.nativeOptionsMinVersion);
			Context ctx = this.context;
			AdapterCallback remoteBridge = callbacks.listener;
			JSONObject rtbData = response.rtbData;
			// Adapters older than the configured version do not accept native ad options.
			if (adapterVersion >= requiredVersion) {
				adapter.loadNativeAdWithOptions(response.bidResponse, rtbData.toString(), ((RequestParams) config.request.params).adRequest, new ContextHolder2<>(ctx), new RtbLoadCallback(this, callbacks), (AdConfig) remoteBridge, ((RequestParams) config.request.params).nativeOptions);
			} else {
				adapter.loadNativeAd(response.bidResponse, rtbData.toString(), ((RequestParams) config.request.params).adRequest, new ContextHolder2<>(ctx), new RtbLoadCallback(this, callbacks), (AdConfig) remoteBridge);
			}
		} catch (RemoteException re) {
			throw new zzezx(re);
		}
	}

}
