/*
 * Wraps the WindowId of a View so that two wrappers are equal, and hash alike, exactly when their
 * WindowIds are equal, letting a wrapper serve as a key for its window.
 */
package unnamed;

import android.view.View;
import android.view.WindowId;

public final class WindowIdWrapper implements WindowTokenHolder {
    public final WindowId windowId;

    public WindowIdWrapper(View view) {
        this.windowId = view.getWindowId();
    }

    public final boolean equals(Object obj) {
        // Equality compares window ids, not views, so wrappers built from two views in one window
        // match.
        return (obj instanceof WindowIdWrapper) && ((WindowIdWrapper) obj).windowId.equals(this.windowId);
    }

    public final int hashCode() {
        return this.windowId.hashCode();
    }
}
