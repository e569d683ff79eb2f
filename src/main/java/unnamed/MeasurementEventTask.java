/*
 * Captures an origin, name, flag and callback. When run, it gets the service client, runs its
 * thread and state checks, and enqueues a ServiceCallTask built from those values plus client
 * metadata.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class MeasurementEventTask implements Runnable {
  public final AppMeasurementDynamiteService service;
  public final MeasurementCallback callback;
  public final String origin;
  public final String name;
  public final boolean include;

  public MeasurementEventTask(AppMeasurementDynamiteService appMeasurementDynamiteService, MeasurementCallback callback, String origin, String name, boolean include) {
    this.service = appMeasurementDynamiteService;
    this.callback = callback;
    this.origin = origin;
    this.name = name;
    this.include = include;
  }

  @Override
  public final void run() {
    ServiceClient client = this.service.h.getServiceClient();
    MeasurementCallback callback = this.callback;
    String origin = this.origin;
    String name = this.name;
    boolean include = this.include;
    client.verifyThread();
    client.verifyState();
    // Metadata is built with false, while the include flag travels to the task separately; the
    // callback goes last in the task's arguments.
    client.enqueue(new ServiceCallTask(client, origin, name, client.buildMetadata(false), include, callback));
  }
}
