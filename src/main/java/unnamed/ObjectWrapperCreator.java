/*
 * Binder interface with one method that produces an IBinder from a ContextHolder2.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public interface ObjectWrapperCreator extends IInterface {
    IBinder createWrapper(ContextHolder2 contextHolder);
}
