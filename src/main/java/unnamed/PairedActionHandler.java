/*
 * Holds two untyped values whose meaning depends on the entry point. logActivateApp reads them as
 * AppEventParams and an app id, and onTaskFinished reads them as an IntentService and the Intent
 * it should handle. Constructing it with the wrong pair makes the casts throw.
 */
package unnamed;

import android.content.Intent;

public final class PairedActionHandler implements RpcDispatcher.Callback, DeferredAction {
    public final Object first;
    public final Object second;

    public PairedActionHandler(Object obj1, Object obj2) {
        first = obj1;
        second = obj2;
    }

    /**
     * Schedules an ActivateAppRunnable only when params are non-null and enabled and the
     * FeatureManager setting is on. It schedules only while the static DeviceIdentifier.active is
     * false and then sets it, so repeated calls schedule once. Each stage is skipped when
     * CrashGuard reports its class disabled, and throwables go to CrashGuard.handleThrowable
     * instead of propagating.
     */
    public final void logActivateApp() {
        AppEventParams params = (AppEventParams) first;
        String appId = (String) second;
        if (CrashGuard.isDisabled(DeviceIdentifier.class))
            return;
        try {
            Preconditions.checkNotNullParameter("$appId", appId);
            boolean settingEnabled = false;
            boolean enabled = params != null && params.enabled;
            FeatureManager featureManager = FeatureManager.INSTANCE;
            if (!CrashGuard.isDisabled(FeatureManager.class)) {
                try {
                    featureManager.load();
                    // If loading the feature settings throws, settingEnabled stays false and
                    // nothing is scheduled.
                    settingEnabled = FeatureManager.setting.isEnabled();
                } catch (Throwable e) {
                    CrashGuard.handleThrowable(FeatureManager.class, e);
                }
            }
            if (enabled && settingEnabled) {
                DeviceIdentifier deviceIdentifier = DeviceIdentifier.INSTANCE;
                deviceIdentifier.getClass();
                if (!CrashGuard.isDisabled(deviceIdentifier)) {
                    try {
                        if (!DeviceIdentifier.active) {
                            DeviceIdentifier.active = true;
                            AppContextHolder.getExecutor().execute(new ActivateAppRunnable(4, appId));
                        }
                    } catch (Throwable e) {
                        CrashGuard.handleThrowable(deviceIdentifier, e);
                    }
                }
            }
            return;
        } catch (Throwable e) {
            CrashGuard.handleThrowable(DeviceIdentifier.class, e);
        }
    }

    @Override
    public final void onTaskFinished(RpcRequest task) {
        IntentService service = (IntentService) first;
        Intent intent = (Intent) second;
        int i = IntentService.NO_FLAGS;
        service.handleIntent(intent);
    }
}
