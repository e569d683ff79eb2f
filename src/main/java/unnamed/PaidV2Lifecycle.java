/*
 * Process-wide StoredIdLifecycle singleton bound to the paidv2 id and creation-time keys.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;

public final class PaidV2Lifecycle extends StoredIdLifecycle {
  public static PaidV2Lifecycle instance = null;

  public PaidV2Lifecycle(Context context) {
    super(context, "paidv2_id", "paidv2_creation_time", "PaidV2LifecycleImpl");
  }

  public static final PaidV2Lifecycle getInstance(Context context) {
    PaidV2Lifecycle paidV2Lifecycle;
    synchronized (PaidV2Lifecycle.class) {
      // Created lazily under the class lock; the Context from the first call is kept and later
      // ones are ignored.
      if (instance == null) {
        instance = new PaidV2Lifecycle(context);
      }
      paidV2Lifecycle = instance;
    }
    return paidV2Lifecycle;
  }

  public final void clearStoredId() throws IOException {
    // Takes the same class lock as getInstance and calls reset(false) only when the store holds
    // the id key.
    synchronized (PaidV2Lifecycle.class) {
      if (store.keys.contains(idKey)) {
        reset(false);
      }
    }
  }
}
