/*
 * Binder interface whose createBinder produces an IBinder from three ContextHolder2 arguments.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public interface BinderSignalService extends IInterface {
    IBinder createBinder(ContextHolder2 contextHolder2, ContextHolder2 contextHolder22,
            ContextHolder2 contextHolder23);
}
