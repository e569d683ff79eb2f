/*
 * Gathers ad-loader settings into one AdRequestParams and listener registrations into one
 * AdListeners, then build() turns them into an AdLoaderImpl. The setters can be called in any
 * order before build, and a later call to a setter overwrites what an earlier one stored. build
 * snapshots the listeners, works out which format codes to request from the listeners that are
 * set, copies the custom template names, and fills in a default ad size if none was given.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.formats.AdManagerAdViewOptions;
import com.google.android.gms.ads.formats.PublisherAdViewOptions;
import com.google.android.gms.ads.internal.client.zzfl;
import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.internal.ads.zzbdz;
import com.google.android.gms.internal.ads.zzbkl;

import java.util.ArrayList;

public final class AdLoaderBuilderImpl extends AdLoaderBuilderBase {

    public final AdUnit adUnitBuilder;
    public final Context context;
    public final AdRequestParams requestParams;
    public final AdListeners listeners;
    public AdLoaderListener listener;

    public AdLoaderBuilderImpl(PayloadSource builder, Context context, String adUnitId) {
        requestParams = new AdRequestParams();
        listeners = new AdListeners();
        this.adUnitBuilder = builder;
        requestParams.adUnitId = adUnitId;
        this.context = context;
    }

    @Override
    public final void setNativeAdOptions(zzbkl options) {
        AdRequestParams params = requestParams;
        params.nativeOptions = options;
        // Each call to this setter also replaces requestOptions with a new zzfl built from false,
        // true, false.
        params.requestOptions = new zzfl((boolean) false, (boolean) true, (boolean) false);
    }

    @Override
    public final void setAdClickListener(AdClickListener clickListener) {
        listeners.clickListener = clickListener;
    }

    @Override
    public final void setAdListenerAndSize(RemoteResultService remoteResultService, zzq zzq) {
        AdListeners adListeners = listeners;
        adListeners.remoteListener = remoteResultService;
        requestParams.adSize = zzq;
    }

    @Override
    public final void setNativeAdListener(NativeAdListener nativeAdListener) {
        listeners.nativeAdListener = nativeAdListener;
    }

    @Override
    public final void setAdListener(AdListenerInterface adListener) {
        listeners.adListener = adListener;
    }

    @Override
    public final void setAdLoaderListener(AdLoaderListener adLoaderListener) {
        listener = adLoaderListener;
    }

    @Override
    public final void addCustomListener(String string, CustomTemplateListener templateListener, CustomTemplateClickListener customTemplateClickListener) {
        AdListeners adListeners = listeners;
        // Listeners are keyed by template name. A click listener is stored only when it is
        // non-null, so a template can have a listener with no click listener.
        adListeners.customListeners.put(string, templateListener);
        if (customTemplateClickListener != null) {
            adListeners.customClickListeners.put(string, customTemplateClickListener);
        }
    }

    @Override
    public final void setAdOptions(zzbdz adOptions) {
        requestParams.adOptions = adOptions;
    }

    @Override
    public final void setRequestAgent(CorrelationIdProviderProxy correlationIdProvider) {
        requestParams.agent = correlationIdProvider;
    }

    @Override
    public final void setPublisherAdViewOptions(PublisherAdViewOptions publisherAdViewOptions) {
        AdRequestParams params = requestParams;
        params.publisherViewOptions = publisherAdViewOptions;
        // Passing null clears publisherViewOptions but keeps adViewFlags and extraViewOptions from
        // earlier calls.
        if (publisherAdViewOptions != null) {
            params.adViewFlags = publisherAdViewOptions.h;
            params.extraViewOptions = publisherAdViewOptions.w;
        }
    }

    @Override
    public final void setAdImpressionListener(ImpressionListener impressionListener) {
        listeners.impressionListener = impressionListener;
    }

    @Override
    public final void setAdManagerAdViewOptions(AdManagerAdViewOptions adManagerAdViewOptions) {
        AdRequestParams params = requestParams;
        params.adManagerOptions = adManagerAdViewOptions;
        if (adManagerAdViewOptions != null) {
            // This and setPublisherAdViewOptions both write adViewFlags, so whichever is called
            // last decides its value.
            params.adViewFlags = adManagerAdViewOptions.h;
        }
    }

    @Override
    public final AdLoader build() {
        AdListeners liteWrapper = listeners;
        liteWrapper.getClass();
        ListenerSnapshot liteAdLoader = new ListenerSnapshot(liteWrapper);
        ArrayList<String> formatTypes = new ArrayList<>();
        // Each listener that is set adds one format code as a string: native "6", ad listener "1",
        // click "2", any custom template "3", impression "7". For example, native plus impression
        // gives ["6", "7"].
        if (liteAdLoader.nativeListener != null) {
            formatTypes.add(Integer.toString(6));
        }
        if (liteAdLoader.adListener != null) {
            formatTypes.add(Integer.toString(1));
        }
        if (liteAdLoader.clickListener != null) {
            formatTypes.add(Integer.toString(2));
        }
        NameList customTemplateList = liteAdLoader.customNames;
        if (!customTemplateList.isEmpty()) {
            formatTypes.add(Integer.toString(3));
        }
        if (liteAdLoader.impressionListener != null) {
            formatTypes.add(Integer.toString(7));
        }
        this.requestParams.formatTypes = formatTypes;
        // The names are copied from the snapshot in index order, keeping the same order as in
        // customNames.
        ArrayList<String> templateNames = new ArrayList<>(customTemplateList.count);
        for (int i = 0; i < customTemplateList.count; ++i) {
            templateNames.add((String) customTemplateList.get(i));
        }
        this.requestParams.templateNames = templateNames;
        // If setAdListenerAndSize was never called, zzq.B0() supplies the ad size.
        if (requestParams.adSize == null) {
            requestParams.adSize = zzq.B0();
        }
        return new AdLoaderImpl(context, adUnitBuilder, requestParams, liteAdLoader, listener);
    }
}
