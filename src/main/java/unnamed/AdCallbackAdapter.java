/*
 * Adapts the ad listener callbacks of AdListenerBase into calls on ten handlers supplied at
 * construction. Both failure variants build a zze error and route it through onFailed, which
 * normalizes it before errorHandler sees it. Lifecycle callbacks dispatch singleton event objects
 * to stateHandler or metadataHandler. onStarted and onCompleted share stateHandler.started under a
 * lock on stateHandler, so a started event always precedes completion. Several callbacks have
 * empty bodies.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzbvd;

public class AdCallbackAdapter extends AdListenerBase {
    /**
     * Every handler is final and set once by the constructor, and none is null-checked, so each
     * callback assumes its handler is non-null.
     */
    public final InitListener initHandler;
    public final EventHandler eventHandler;
    public final RewardHandler rewardHandler;
    public final AppEventHandler appEventHandler;
    public final AppEventSink appEventSink;
    public final AppEventReceiver appEventReceiver;
    public final AdLoadHandler adLoadHandler;
    public final StateHandler stateHandler;
    public final MetadataHandler metadataHandler;
    public final ErrorHandler errorHandler;

    public AdCallbackAdapter(InitListener initHandler, EventHandler eventHandler, RewardHandler rewardHandler, AppEventHandler appEventHandler, AppEventSink appEventSink, AppEventReceiver appEventReceiver, AdLoadHandler adLoadHandler, StateHandler stateHandler, MetadataHandler metadataHandler, ErrorHandler errorHandler) {
        this.initHandler = initHandler;
        this.eventHandler = eventHandler;
        this.rewardHandler = rewardHandler;
        this.appEventHandler = appEventHandler;
        this.appEventSink = appEventSink;
        this.appEventReceiver = appEventReceiver;
        this.adLoadHandler = adLoadHandler;
        this.stateHandler = stateHandler;
        this.metadataHandler = metadataHandler;
        this.errorHandler = errorHandler;
    }

    @Override
    public void onExtras(AdExtras extras) {}

    @Override
    public void onRewardEvent() {
        // The reward handler runs before the RewardEvent singleton is dispatched through
        // metadataHandler.
        rewardHandler.zza();
        RewardEvent event = RewardEvent.INSTANCE;
        metadataHandler.dispatch(event);
    }

    @Override
    public final void onLoadEvent() {
        adLoadHandler.onLoadEvent(4);
    }

    @Override
    public final void onFailedWithMessage(String str) {
        // Wraps a bare message as a zze with code 0 and "undefined" as the third argument, then
        // reuses the onFailed path.
        onFailed(new zze(0, str, "undefined", null, null));
    }

    @Override
    public final void onFailed(zze error) {
        // ErrorUtils.normalize receives the constant 8 along with the error, and errorHandler only
        // ever receives the normalized result.
        zze normalized = ErrorUtils.normalize(8, error);
        errorHandler.onError(normalized);
    }

    @Override
    public final void onErrorReported(zze error) {}

    @Override
    public final void onAppEvent(String str, String str2) {
        appEventReceiver.onAppEvent(str, str2);
    }

    @Override
    public void onIdle() {}

    @Override
    public void onOpened() {
        OpenedEvent event = OpenedEvent.INSTANCE;
        stateHandler.dispatch(event);
    }

    @Override
    public final void onCompleted() {
        // Locking stateHandler makes the started check and set atomic with onStarted. If
        // completion arrives first, STARTED_EVENT is dispatched before CompletedEvent and started
        // becomes true, so a later completion does not repeat it.
        synchronized (stateHandler) {
            if (!stateHandler.started) {
                stateHandler.dispatch(ShareHelper.STARTED_EVENT);
                stateHandler.started = true;
            }
            stateHandler.dispatch(CompletedEvent.INSTANCE);
        }
    }

    @Override
    public final void onSinkEvent() {
        appEventSink.onEvent();
    }

    @Override
    @Deprecated
    public final void onFailedWithCode(int i) {
        // Takes the same route as onFailedWithMessage but keeps the caller's code and uses an
        // empty message.
        zze error = new zze(i, "", "undefined", null, null);
        onFailed(error);
    }

    @Override
    public final void zze() {
        initHandler.onInit();
        eventHandler.zzr();
    }

    @Override
    public final void onHandlerEvent() {
        appEventHandler.handle();
    }

    @Override
    public void onStarted() {
        synchronized (stateHandler) {
            // Unlike onCompleted, this dispatches STARTED_EVENT on every call, even when started
            // is already true.
            stateHandler.dispatch(ShareHelper.STARTED_EVENT);
            stateHandler.started = true;
        }
    }

    @Override
    public final void onClosed() {
        ClosedEvent event = ClosedEvent.INSTANCE;
        stateHandler.dispatch(event);
    }

    @Override
    public void onParcelEvent(zzbvd parcel) {
    }

    @Override
    public final void zzp() {
        adLoadHandler.onLoaded();
        // After adLoadHandler.onLoaded, the lambda casts whatever target it is given to
        // EventTarget and calls onEvent. A target of another type throws ClassCastException.
        metadataHandler.dispatch(target -> ((EventTarget) target).onEvent());
    }

    @Override
    public final void onCodeMessage(int i, String str) {
    }

    @Override
    public final void onItemEvent(AdItem item, String str) {
    }

    @Override
    public final void onCodeEvent(int i) {
    }
}
