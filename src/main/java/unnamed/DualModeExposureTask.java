/*
 * Lifecycle event whose constructor decides what it does on the consent SDK. Mode 0 begins
 * exposure for a named ad unit, and mode 1 reports that an activity was destroyed. Both pass the
 * inherited eventData.
 */
package unnamed;

import android.app.Activity;

public final class DualModeExposureTask extends LifecycleEvent {
    public final int mode;
    public final Object target;
    public final Object extra;

    public DualModeExposureTask(ExposureInfo exposureInfo, String str) {
        super(exposureInfo, true);
        this.mode = 0;
        this.target = exposureInfo;
        this.extra = str;
    }

    public DualModeExposureTask(ExposureTarget exposureTarget, Activity activity) {
        super(exposureTarget.exposureInfo, true);
        this.mode = 1;
        this.target = exposureTarget;
        this.extra = activity;
    }

    @Override
    public final void a() {
        ConsentSdk consentSdk;
        // Every mode other than 0 takes the activity branch. The casts of target and extra depend
        // on the constructor that set the mode.
        switch (this.mode) {
            case 0:
                consentSdk = ((ExposureInfo) this.target).consentSdk;
                um1.i(consentSdk);
                consentSdk.beginAdUnitExposure((String) this.extra, this.eventData);
                return;
            default:
                consentSdk = ((ExposureTarget) this.target).exposureInfo.consentSdk;
                um1.i(consentSdk);
                // The activity is wrapped in a ContextHolder2 before it is passed to the SDK.
                consentSdk.onActivityDestroyed(new ContextHolder2<>((Activity) this.extra), this.eventData);
                return;
        }
    }
}
