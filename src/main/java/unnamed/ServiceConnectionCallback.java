/*
 * Keeps CacheClient's service field in step with the remote connection under the owner's lock: it
 * is set from the client on connect and cleared on suspension. Every path ends with notifyAll, so
 * threads waiting on that lock wake and re-check it.
 */
package unnamed;

import android.os.DeadObjectException;

public final class ServiceConnectionCallback implements RemoteServiceClient.ConnectionListener {
    public final CacheClient owner;

    public ServiceConnectionCallback(CacheClient cacheClient) {
        this.owner = cacheClient;
    }

    @Override
    public final void onConnected() {
        synchronized (this.owner.lock) {
            try {
                CacheClient cacheClient = this.owner;
                RemoteServiceClient client = cacheClient.client;
                if (client != null) {
                    cacheClient.service = (CacheService) client.getService();
                }
            } catch (DeadObjectException e) {
                ErrorLogger2.e("Unable to obtain a cache service instance.", e);
                CacheClient.disconnect(this.owner);
            }
            this.owner.lock.notifyAll();
        }
    }

    @Override
    public final void onConnectionSuspended(int i) {
        synchronized (this.owner.lock) {
            this.owner.service = null;
            this.owner.lock.notifyAll();
        }
    }
}
