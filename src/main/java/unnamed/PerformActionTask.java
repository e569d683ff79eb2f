/*
 * Lifecycle event that calls performAction on the client's consent SDK with the stored bundle,
 * callback and inherited handle, and delivers null to the callback when it fails.
 */
package unnamed;

import android.os.Bundle;

public final class PerformActionTask extends LifecycleEvent {
  public final Bundle bundle;
  public final ActionCallback callback;
  public final SdkClient client;

  public PerformActionTask(SdkClient sdkClient, Bundle bundle, ActionCallback callback) {
    super(sdkClient, true);
    this.client = sdkClient;
    this.bundle = bundle;
    this.callback = callback;
  }

  @Override
  public final void execute() {
    ConsentSdk consentSdk = client.consentSdk;
    // The consent SDK is checked before use, since it is read from a field of the client.
    ArgChecks.requireNonNull(consentSdk);
    consentSdk.performAction(bundle, callback, handle);
  }

  @Override
  public final void onFailure() {
    callback.deliver(null);
  }
}
