/*
 * Callback pair for connection events. onConnected receives a Bundle and onConnectionSuspended
 * receives an int cause code.
 */
package unnamed;

import android.os.Bundle;

public interface ConnectionCallbacks {

    void onConnected(Bundle bundle);

    void onConnectionSuspended(int cause);
}
