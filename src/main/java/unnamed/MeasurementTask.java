/*
 * Lifecycle event that forwards one call to a ConsentSdk service when executed. The constructor
 * used decides the mode: the MeasurementClient one sets mode 0 for the measurement setting, and
 * the ActivityCallbacks one sets mode 1 for an activity pause.
 */
package unnamed;

import android.app.Activity;

public final class MeasurementTask extends LifecycleEvent {

    public final Object argument;

    public final Object source;
    public final int mode;

    public MeasurementTask(ActivityCallbacks callbacks, Activity activity) {
        super(callbacks.client, true);
        this.mode = 1;
        this.source = callbacks;
        this.argument = activity;
    }

    @Override
    public final void execute() {
        switch (this.mode) {
            case 0:
                Boolean bool = (Boolean) this.argument;
                // A null Boolean clears the stored setting instead of setting it; both paths pass
                // the inherited timestamp.
                if (bool != null) {
                    ConsentSdk service = ((MeasurementClient) this.source).service;
                    ArgumentChecks.checkNotNull(service);
                    service.setMeasurementEnabled(bool, this.timestamp);
                    return;
                } else {
                    ConsentSdk service2 = ((MeasurementClient) this.source).service;
                    ArgumentChecks.checkNotNull(service2);
                    service2.clearMeasurementEnabled(this.timestamp);
                    return;
                }
            default:
                ConsentSdk service3 = ((ActivityCallbacks) this.source).client.service;
                ArgumentChecks.checkNotNull(service3);
                Activity activity = (Activity) this.argument;
                // The pause path wraps the activity in a ContextHolder2 and passes the inherited
                // elapsedRealtime rather than timestamp.
                service3.onActivityPaused(new ContextHolder2<>(activity), this.elapsedRealtime);
                return;
        }
    }

    public MeasurementTask(MeasurementClient client, Boolean bool) {
        super(client, true);
        this.mode = 0;
        this.source = client;
        this.argument = bool;
    }
}
