/*
 * Keeps a service client under a lock. release disconnects it, clears the reference and flushes
 * pending Binder commands. When no client is set, release does nothing, so calling it twice is
 * harmless.
 */
package unnamed;

import android.content.Context;
import android.os.Binder;

public final class ServiceHolder {
    public final Object lock = new Object();

    public CacheServiceClient service;

    public boolean connected;

    public ServiceHolder(Context $context) {
    }

    public static void release(ServiceHolder $this) {
        synchronized ($this.lock) {
            if (null == $this.service) {
                return;
            }
            $this.service.disconnect();
            $this.service = null;
            Binder.flushPendingCommands();
        }
    }
}
