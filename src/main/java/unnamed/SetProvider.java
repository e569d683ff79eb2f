/*
 * Each get() submits a new SdkVersionCallable built around this provider, which carries the items
 * set, to the executor and returns its future; the priority is fixed at 27.
 */
package unnamed;

import java.util.Set;

public final class SetProvider implements SignalCollector {
    public final ExecutorService2 executor;
    public final Set items;

    public SetProvider(AsyncExecutor uiExecutor, Set items) {
        this.executor = uiExecutor;
        this.items = items;
    }

    @Override
    public final AdFuture get() {
        return this.executor.submit(new SdkVersionCallable(this));
    }

    @Override
    public final int getPriority() {
        return 27;
    }
}
