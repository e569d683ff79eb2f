// Play services measurement and Tasks internals that the decompiler merged into the app's
// DispatchRunnable6 (the app's own jobs are in DispatchRunnable6.kt). Left out of the build (pom
// exclusion list).
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzq;
import com.google.android.gms.tasks.RuntimeExecutionException;

/**
 * Runs one of three jobs chosen by kind; target and argument are cast to the types that job
 * expects, so a mismatched pair fails with ClassCastException only when run executes.
 */
final class DispatchRunnable6LibraryParts implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Parameter order is target, kind, argument, which differs from the field order.
     */
    DispatchRunnable6LibraryParts(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MeasurementServiceTask serviceTask = (MeasurementServiceTask) this.target;
                // ensureReady runs before process, so the service is prepared before it handles
                // the zzq argument.
                serviceTask.service.ensureReady();
                serviceTask.service.process((zzq) this.argument);
                return;
            case 1:
                MeasurementClient client = ((AppMeasurementDynamiteService) this.target).h.getClient();
                MeasurementCallback callback = (MeasurementCallback) this.argument;
                // Thread and initialization checks come before the app info is built with false,
                // and the callback task is queued rather than run here.
                client.checkThread();
                client.checkInitialized();
                zzq info = client.createAppInfo(false);
                client.enqueue(new CallbackTask(client, info, callback));
                return;
            default:
                // Any kind other than 0 or 1 lands here: a canceled source task cancels the result
                // task without calling the continuation.
                if (((Task) this.argument).isCanceled()) {
                    ((TaskContinuation) this.target).resultTask.cancel();
                    return;
                }
                Object result;
                try {
                    result = ((TaskContinuation) this.target).continuation.apply((Task) this.argument);
                } catch (RuntimeExecutionException e) {
                    // A RuntimeExecutionException is unwrapped when its cause is an Exception, so
                    // the result task fails with that cause; with any other cause, such as an
                    // Error, the wrapper itself is set.
                    if (e.getCause() instanceof Exception) {
                        ((TaskContinuation) this.target).resultTask.setException((Exception) e.getCause());
                        return;
                    } else {
                        ((TaskContinuation) this.target).resultTask.setException(e);
                        return;
                    }
                } catch (Exception e2) {
                    ((TaskContinuation) this.target).resultTask.setException(e2);
                    return;
                }
                ((TaskContinuation) this.target).resultTask.setResult(result);
                return;
        }
    }
}
