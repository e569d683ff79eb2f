/*
 * Forwards a two-string request with a callback to the measurement service: run fetches the
 * service client, makes its thread and initialization checks, builds request metadata and hands a
 * ServiceRequestTask carrying the strings, metadata and callback to runOnService.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzq;

public final class ServiceCallbackRunnable implements Runnable {

    public final AppMeasurementDynamiteService service;

    public final ServiceCallback callback;

    public final String firstArgument;

    public final String secondArgument;

    public ServiceCallbackRunnable(AppMeasurementDynamiteService service, ServiceCallback callback, String firstArgument, String secondArgument) {
        this.service = service;
        this.callback = callback;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MeasurementServiceClient client = this.service.h.getServiceClient();
        ServiceCallback callback = this.callback;
        String firstArgument = this.firstArgument;
        String secondArgument = this.secondArgument;
        // Both checks are called before any metadata is built or any task is handed over.
        client.checkOnWorkerThread();
        client.checkInitialized();
        // false is passed to buildMetadata for every request from this runnable.
        zzq metadata = client.buildMetadata(false);
        client.runOnService(new ServiceRequestTask(client, firstArgument, secondArgument, metadata, callback));
    }
}
