/*
 * Declares activity start and stop callbacks, plus a single-method callback that receives an
 * activity with an ar2 value.
 */
package unnamed

import android.app.Activity

public interface ActivityCallbacks {
    public fun onActivityStarted(activity: Activity)
    public fun onActivityStopped(activity: Activity)

    public fun interface ResultCallback {
        public fun onResult(activity: Activity, layoutInfo: ar2)
    }
}
