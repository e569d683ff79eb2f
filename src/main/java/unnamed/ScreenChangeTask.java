/*
 * Records a screen change. execute requires the SDK's service to be non-null and passes it the
 * activity wrapped in a ContextHolder2, the screen name and screen class, and the timestamp
 * inherited from LifecycleEvent.
 */
package unnamed;

import android.app.Activity;

public final class ScreenChangeTask extends LifecycleEvent {
    public final MeasurementSdk sdk;
    public final Activity activity;
    public final String screenName;
    public final String screenClass;

    public ScreenChangeTask(MeasurementSdk measurementSdk, Activity activity, String str, String str2) {
        super(measurementSdk, true);
        this.sdk = measurementSdk;
        this.activity = activity;
        this.screenName = str;
        this.screenClass = str2;
    }

    @Override
    public final void execute() {
        ConsentSdk consentSdk = this.sdk.service;
        Preconditions.checkNotNull(consentSdk);
        consentSdk.setCurrentScreen(new ContextHolder2<>(this.activity), this.screenName, this.screenClass, this.timestamp);
    }
}
