/*
 * Contract for callbacks that receive a Context at prepare, reset and release points.
 */
package unnamed;

import android.content.Context;

public interface ContextLifecycleListener {
    void onPrepare(Context context);

    void onReset(Context context);

    void onRelease(Context context);
}
