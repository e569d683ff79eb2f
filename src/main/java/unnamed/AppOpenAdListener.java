/*
 * Handles ad request events. When the delegate-load flag is on, it passes the context, settings,
 * ad unit id, current track and callback to the shared SDK delegate. It then flushes the event
 * sink, unless the app-open skip flag is on and the stored format is app_open_ad. Failure events
 * do nothing.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbub;
import com.google.android.gms.internal.ads.zzbzu;

public final class AppOpenAdListener implements AdEventListener {
    public final Context context;
    public final zzbzu adSettings;
    public final ResponseData adRequestInfo;
    public final EventSink eventSink;
    public final RequestCallback requestCallback;
    public final VideoPlayerState signalSource;
    public final String adFormat;

    public AppOpenAdListener(Context context, ResponseData adRequestInfo, zzbzu adSettings, Settings2 signalSource, EventSink eventSink, RequestCallback requestCallback, String adFormat) {
        this.context = context;
        this.adRequestInfo = adRequestInfo;
        this.adSettings = adSettings;
        this.signalSource = signalSource;
        this.eventSink = eventSink;
        this.requestCallback = requestCallback;
        this.adFormat = adFormat;
    }

    @Override // unnamed.AdEventListener
    public final void onRequest(zzbub zzbubVar) {
        // Flags are read on every call, so a flag change applies from the next request onward.
        if (((Boolean) FlagContext.INSTANCE.flags.get(AdsFlags.DELEGATE_LOAD_ENABLED)).booleanValue()) {
            TrackInfo currentTrackInfo = this.signalSource.getTrack();
            AdsDelegate delegate = AdsSdkState.instance.delegate;
            Context context = this.context;
            zzbzu adSettings = this.adSettings;
            String str = this.adRequestInfo.adUnitId;
            RequestCallback requestCallback = this.requestCallback;
            String trackId = null;
            // With no current track, the delegate receives a null track and a null track id.
            if (currentTrackInfo != null) {
                delegate.getClass();
                trackId = currentTrackInfo.trackId;
            }
            delegate.load(context, adSettings, false, currentTrackInfo, trackId, str, null, requestCallback);
        }
        if (((Boolean) FlagContext.INSTANCE.flags.get(AdsFlags.APP_OPEN_SKIP_ENABLED)).booleanValue()) {
            String str2 = this.adFormat;
            // The identity comparison is a fast path, and equals catches an equal string from
            // elsewhere. When skipping applies, the method returns before the sink is flushed.
            if (str2 == "app_open_ad" || str2 != null && str2.equals("app_open_ad")) {
                return;
            }
        }
        this.eventSink.flush();
    }

    @Override // unnamed.AdEventListener
    public final void onFailure(AdRequestConfig config) {
    }
}
