/*
 * Ad manager whose members do almost nothing: most setters ignore their argument, and most getters
 * return null or false. setListener stores its listener. getMetadata returns an empty Bundle.
 * loadAd logs that Google Play services is missing or out of date, posts a LiteAdTask (code 0,
 * with this instance) to the UI thread handler, and reports failure. No ad is ever loaded, shown
 * or tracked, so isReady and isLoading both stay false.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zzfl;
import com.google.android.gms.ads.internal.client.zzl;
import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.ads.internal.client.zzw;

public final class LiteAdManager extends AdManagerStub {
    /**
     * Set only by setListener. getListener does not return it, because getListener returns null.
     */
    public AdEventListener listener;

    @Override
    public final String getAdapterName() {
        return null;
    }

    @Override
    public final String getMediationName() {
        return null;
    }

    @Override
    public final String getAdUnitId() {
        return null;
    }

    @Override
    public final void setLogcatListener(LogcatListener logcatListener) {
    }

    @Override
    public final void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    @Override
    public final AdEventListener getListener() {
        return null;
    }

    @Override
    public final void setAppEventListener(AppEventHandler appEventListener) {
    }

    @Override
    public final AdResponseInfo getResponseInfo() {
        return null;
    }

    @Override
    public final void setVideoOptions(VideoSettings videoOptions) {
    }

    @Override
    public final VideoSettings getVideoOptions() {
        return null;
    }

    @Override
    public final void setClickCallback(ClickCallback callback) {
    }

    @Override
    public final void setRequestConfig(RequestSettings request) {
    }

    @Override
    public final void setImmersiveMode(boolean immersiveModeEnabled) {
    }

    @Override
    public final void setAdRequest(AdRequestSource request) {
    }

    @Override
    public final void setLoadCallback(LoadCallback callback) {
    }

    @Override
    public final void setCallbackParcel(zzfl callback) {
    }

    @Override
    public final void setManualImpressions(boolean value) {
    }

    @Override
    public final ViewWrapper getViewWrapper() {
        return null;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void setAdSize(zzq size) {
    }

    @Override
    public final boolean isReady() {
        // Always false, because no member of this class ever loads an ad.
        return false;
    }

    @Override
    public final boolean loadAd(zzl request) {
        AdLogger.log("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        // The task is posted to UiThread.handler instead of being run inline, so it runs on the
        // handler's thread after loadAd has already returned. It receives this instance together
        // with type code 0.
        UiThread.handler.post(new LiteAdTask(0, this));
        // Returning false tells the caller that no load was started.
        return false;
    }

    @Override
    public final VideoControllerSource getVideoController() {
        return null;
    }

    @Override
    public final Bundle getMetadata() {
        // Returns a new, empty Bundle on each call instead of null, so callers get a non-null
        // object that holds no metadata.
        return new Bundle();
    }

    @Override
    public final zzq getAdSize() {
        return null;
    }

    @Override
    public final void setTransition(TransitionSettings transition) {
    }

    @Override
    public final void setRequestParcel(zzw request) {
    }

    /**
     * Does nothing, so the callback passed in is never called; only loadAd logs and posts a task.
     */
    @Override
    public final void loadAdWithCallback(zzl request, AdLoadCallback callback) {
    }

    @Override
    public final void show() {
    }

    @Override
    public final void finish() {
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void resume() {
    }

    @Override
    public final void recordImpression() {
    }

    @Override
    public final void showInterstitial() {
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final void setViewWrapper(ViewWrapper request) {
    }

    @Override
    public final void stopLoading() {
    }

    @Override
    public final void destroy() {
    }

    @Override
    public final boolean isLoading() {
        // Always false, since loadAd never starts a load.
        return false;
    }
}
