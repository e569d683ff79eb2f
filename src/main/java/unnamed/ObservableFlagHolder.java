/*
 * Abstract holder of an active flag, an optional flow callback and a copy-on-write list of cancel
 * handles; subclasses define notifyChanged.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ObservableFlagHolder {
    public ResultCallback2<Boolean> enabledFlow;
    public final CopyOnWriteArrayList<CancelHandle> listeners = new CopyOnWriteArrayList<>();
    public boolean active;

    public ObservableFlagHolder(boolean z) {
        this.active = z;
    }

    public abstract void notifyChanged();
}
