/*
 * IInterface whose single method attaches a Listener to the implementing object.
 */
package unnamed;

import android.os.IInterface;

public interface AdListenerInterface extends IInterface {
    void attachListener(Listener listener);
}
