/*
 * Binder interface with a single readiness notification.
 */
package unnamed;

import android.os.IInterface;

public interface AdStatusCallback extends IInterface {
    void notifyReady();
}
