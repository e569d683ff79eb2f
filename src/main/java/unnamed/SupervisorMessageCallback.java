/*
 * Handles two delayed messages for a supervisor's map of service connections, each keyed by the
 * ConnectionKey in msg.obj. A what of 0 drops a connection once it has no clients, unbinding it
 * first if it is bound. A what of 1 logs a timeout and reports a connection still in state 3 as
 * disconnected. Both cases hold the connections map's lock. Any other what returns false, so the
 * Handler falls through to its own handling.
 */
package unnamed;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

public final class SupervisorMessageCallback implements Handler.Callback {

    public final ClientSupervisor supervisor;

    public SupervisorMessageCallback(final ClientSupervisor supervisor) {
        this.supervisor = supervisor;
    }

    @Override
    public final boolean handleMessage(final Message msg) {
        switch (msg.what) {
            case 0:
                /**
                 * Unbind a connection that no client uses any more and forget it.
                 */
                synchronized (supervisor.connections) {
                    ConnectionKey key = (ConnectionKey) msg.obj;
                    ConnectionRecord connection = (ConnectionRecord) supervisor.connections.get(key);
                    // The message was posted earlier, so the state is rechecked under the lock. A
                    // missing key or a non-empty client set means nothing is unbound or removed.
                    if (connection != null && connection.clients.isEmpty()) {
                        if (connection.bound) {
                            // Cancelling the pending timeout for this key stops a later what-1
                            // message from acting on a connection that is being unbound.
                            connection.supervisor.handler.removeMessages(1, connection.connectionKey);
                            ClientSupervisor owner = connection.supervisor;
                            owner.tracker.unbind(owner.context, connection);
                            connection.bound = false;
                            connection.state = 2;
                        }
                        supervisor.connections.remove(key);
                    }
                }
                return true;
            case 1:
                /**
                 * Timeout waiting for ServiceConnection callback
                 */
                synchronized (supervisor.connections) {
                    ConnectionKey key = (ConnectionKey) msg.obj;
                    ConnectionRecord connection = (ConnectionRecord) supervisor.connections.get(key);
                    if (connection != null && connection.state == 3) {
                        String keyText = String.valueOf(key);
                        Exception exception = new Exception();
                        Log.e("GmsClientSupervisor", "Timeout waiting for ServiceConnection callback ".concat(keyText), exception);
                        ComponentName componentName = connection.componentName;
                        // With no recorded component, a placeholder is built from the key's
                        // package name and "unknown". The package name must be non-null.
                        if (componentName == null) {
                            String packageName = key.packageName;
                            ArgChecks.checkNotNull(packageName);
                            componentName = new ComponentName(packageName, "unknown");
                        }
                        connection.onServiceDisconnected(componentName);
                    }
                }
                return true;
            default:
                return false;
        }
    }
}
