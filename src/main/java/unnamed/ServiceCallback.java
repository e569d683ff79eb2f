/*
 * An IInterface with one argument-less callback method for binder use.
 */
package unnamed;

import android.os.IInterface;

public interface ServiceCallback extends IInterface {
    void onCallback();
}
