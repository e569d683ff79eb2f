/*
 * MeasurementTask with two modes, each set by its own constructor. Mode 0 forwards a consent
 * Bundle, with the task's timestamp, to a MeasurementClient's service. Mode 1 reports an Activity
 * stop, with the task's elapsed realtime, through the client of a LifecycleCallbacks. The mode
 * fixes how target and extra are cast in a(), so each constructor's pair must stay matched.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public final class LifecycleEventTask extends MeasurementTask {
    public final int mode;
    public final Object target;
    public final Object extra;

    public LifecycleEventTask(MeasurementClient client, Bundle bundle) {
        super(client, true);
        this.mode = 0;
        this.target = client;
        this.extra = bundle;
    }

    @Override
    public final void a() {
        // Both branches fetch the service from the client when the task runs, not when it was
        // constructed.
        switch (this.mode) {
            case 0 : {
                ConsentSdk service = ((MeasurementClient) this.target).service;
                Preconditions.i(service);
                service.setConsent((Bundle) this.extra, this.timestamp);
                return;
            }
            default : {
                ConsentSdk service = ((LifecycleCallbacks) this.target).client.service;
                Preconditions.i(service);
                Activity activity = (Activity) this.extra;
                service.onActivityStopped(new ContextHolder2<>(activity), this.elapsedRealtime);
                return;
            }
        }
    }

    public LifecycleEventTask(LifecycleCallbacks callbacks, Activity activity) {
        super(callbacks.client, true);
        this.mode = 1;
        this.target = callbacks;
        this.extra = activity;
    }
}
