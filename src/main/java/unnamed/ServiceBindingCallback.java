/*
 * Receives the service binding result for one API of a client and updates the client while holding
 * the client's lock.
 */
package unnamed;

import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;

public final class ServiceBindingCallback implements ServiceClient.BindingCallbacks {
	public final WeakReference<ClientImpl> clientRef;
	public final com.google.android.gms.common.api.a<?> api;
	public final boolean autoConnect;

	public ServiceBindingCallback(ClientImpl client, com.google.android.gms.common.api.a<?> api, boolean autoConnect) {
		// Only a weak reference is kept, so this callback does not keep the client reachable; once
		// the client is collected, the callback returns at once.
		clientRef = new WeakReference<ClientImpl>(client);
		this.api = api;
		this.autoConnect = autoConnect;
	}

	@Override
	public final void onReportServiceBinding(ConnectionResult result) {
		Lock lock;

		ClientImpl client = clientRef.get();
		if (client == null) {
			return;
		}

		// Must run on the client's handler looper; um1.k is given this message and the looper
		// comparison.
		um1.k("onReportServiceBinding must be called on the GoogleApiClient handler thread", Looper.myLooper() == client.apiClient.handler.looper);
		lock = client.lock;
		lock.lock();

		try {
            // The finally block releases the lock on every path, including this early return when
            // the client is not in state 0.
            if (!client.isCurrentState(0)) {
                return;
            }

            if (!result.B0()) {
                client.onBindingResult(result, api, autoConnect);
            }

            if (client.needsReconnect()) {
                client.reconnect();
            }
        } finally {
			lock.unlock();
		}
	}
}
