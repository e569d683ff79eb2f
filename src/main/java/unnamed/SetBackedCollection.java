/*
 * Set wrapper that, when dismissed, runs Logger3.DISMISS_ACTION through the inherited
 * invokeAction.
 */
package unnamed;

import java.util.Set;

public final class SetBackedCollection extends AbstractSetWrapper implements DismissListener {
    public SetBackedCollection(Set set) {
        super(set);
    }

    @Override
    public final void onDismiss() {
        invokeAction(Logger3.DISMISS_ACTION);
    }
}
