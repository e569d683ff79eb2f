/*
 * Defers work to a Runnable in one of two roles chosen by the constructor. Kind 0 runs a broadcast
 * on an IntentHandler, preferring an Intent wrapped in the "wrapped_intent" extra, stores the
 * handler's result code only for ordered broadcasts, and finishes the PendingResult even when the
 * handler throws. Kind 1 sends a conditional user property to a MeasurementService, or logs that
 * the data was discarded when no service is bound. The generic field names are shared by both
 * roles, so each field's meaning depends on kind.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.google.android.gms.measurement.internal.zzac;
import com.google.android.gms.measurement.internal.zzq;

public final class DeferredTask2 implements Runnable {
    // 0: hand a received broadcast to an IntentHandler; 1: send a conditional user property
    public final int kind;
    /**
     * Kind 0: whether the broadcast is ordered. Kind 1: when true, null is sent in place of the
     * property.
     */
    public final boolean ordered;
    /**
     * Kind 0: the received Intent. Kind 1: the zzac property to send.
     */
    public final Parcelable intent;
    /**
     * Kind 0: the receiving Context. Kind 1: the second zzac passed to the constructor.
     */
    public final Object context;
    /**
     * Kind 0: the broadcast's PendingResult. Kind 1: the MeasurementServiceClient.
     */
    public final Object pendingResult;
    public final Object target;

    public DeferredTask2(IntentHandler handler, Intent intent, Context context, boolean ordered, BroadcastReceiver.PendingResult pendingResult) {
        this.kind = 0;
        this.target = handler;
        this.intent = intent;
        this.context = context;
        this.ordered = ordered;
        this.pendingResult = pendingResult;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        boolean ordered = this.ordered;
        Object pending = this.pendingResult;
        Parcelable parcelable = this.intent;
        Object target = this.target;
        switch (kind) {
            case 0:
                IntentHandler handler = (IntentHandler) target;
                Intent intent = (Intent) parcelable;
                Context context = (Context) this.context;
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) pending;
                // getClass only throws a NullPointerException early when the handler is null.
                handler.getClass();
                try {
                    Parcelable parcelableExtra = intent.getParcelableExtra("wrapped_intent");
                    // A missing extra, or one that is not an Intent, counts as absent, and the
                    // outer intent is handled instead.
                    Intent wrappedIntent = parcelableExtra instanceof Intent ? (Intent) parcelableExtra : null;
                    int resultCode = wrappedIntent != null ? handler.handleWrappedIntent(context, wrappedIntent) : handler.handleIntent(context, intent);
                    // For a non-ordered broadcast the result code is computed but not stored.
                    if (ordered) {
                        pendingResult.setResultCode(resultCode);
                        return;
                    }
                    return;
                } finally {
                    pendingResult.finish();
                }
            default:
                MeasurementServiceClient client = (MeasurementServiceClient) pending;
                MeasurementService service = client.service;
                // With no bound service, the data is dropped and only an error is logged; the idle
                // timer is not reset.
                if (service == null) {
                    Diagnostics diagnostics = client.host.diagnostics;
                    ReferrerClient.checkNotNull(diagnostics);
                    diagnostics.errorLog.log("Discarding data. Failed to send conditional user property to service");
                    return;
                } else {
                    zzq appMetadata = (zzq) target;
                    Preconditions.checkNotNull(appMetadata);
                    // ordered is true when the constructor's omitProperty was true, and in that
                    // case the property argument is null.
                    client.send(service, ordered ? null : (zzac) parcelable, appMetadata);
                    // The idle timer is reset only after a send has been attempted.
                    client.resetIdleTimer();
                    return;
                }
        }
    }

    /**
     * Maps kind-1 inputs onto the shared fields: client to pendingResult, appMetadata to target,
     * omitProperty to ordered, property to intent and originalProperty to context.
     */
    public DeferredTask2(MeasurementServiceClient client, zzq appMetadata, boolean omitProperty, zzac property, zzac originalProperty) {
        this.kind = 1;
        this.pendingResult = client;
        this.target = appMetadata;
        this.ordered = omitProperty;
        this.intent = property;
        this.context = originalProperty;
    }
}
