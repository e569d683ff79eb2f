/*
 * Wraps a listener set in zz4 and adds a helper that passes ContinuationHelper.DEFAULT_EVENT to
 * I0.
 */
package unnamed;

import java.util.Set;

public final class ListenerSetHolder extends zz4 {
    public ListenerSetHolder(Set set) {
        super(set);
    }

    public final void dispatchDefaultEvent() {
        I0(ContinuationHelper.DEFAULT_EVENT);
    }
}
