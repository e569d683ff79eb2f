/*
 * Clears the billing event logger's cache unless CrashLogger marks that class disabled; any
 * throwable is reported to CrashLogger instead of escaping run.
 */
package unnamed;

public final class GuardedTaskRunner implements Runnable {
    @Override
    public final void run() {
        if (CrashLogger.isDisabled(BillingEventLogger.class)) {
            return;
        }

        try {
            BillingEventLogger.INSTANCE.clearCache();
        } catch (Throwable throwable) {
            CrashLogger.report(BillingEventLogger.class, throwable);
        }
    }
}
