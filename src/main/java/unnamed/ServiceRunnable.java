/*
 * Runnable whose kind selects its work. For kind 0, it asks BillingEventLogger to check freshness
 * unless CrashGuard has disabled that class.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class ServiceRunnable implements Runnable {
    public final int kind;

    public ServiceRunnable(int value) {
        this.kind = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            default -> {
                int unused = AlarmManagerSchedulerBroadcastReceiver.a;
            }
            case 0 -> {
                // Throwable is caught, so errors as well as exceptions from checkFreshness go to
                // CrashGuard and never leave run.
                if (!CrashGuard.isDisabled(BillingEventLogger.class)) {
                    try {
                        BillingEventLogger.INSTANCE.checkFreshness();
                    } catch (Throwable e) {
                        CrashGuard.handleThrowable(BillingEventLogger.class, e);
                    }
                }
            }
        }
    }
}
