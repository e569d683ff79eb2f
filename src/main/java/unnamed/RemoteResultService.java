/*
 * Binder-style interface that delivers a ResultParcel together with its ContextHolder2.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteResultService extends IInterface {

    void dispatchResult(ResultParcel result, ContextHolder2 holder);
}
