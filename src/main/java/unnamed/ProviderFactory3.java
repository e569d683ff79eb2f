/*
 * Provider whose product depends on kind. Kind 0 builds an ExecutorBoundTask from a Config; kind 1
 * builds one from an EventSource and wraps it in a single-element set. Each get() asks the
 * dependency again and returns a new object.
 */
package unnamed;

import java.util.Collections;

public final class ProviderFactory3 implements Provider2 {
    public final int kind;
    public final Supplier dependency;
    public Supplier cached;

    public ProviderFactory3(Supplier obj) {
        final DefaultSupplier defaultSupplier = SupplierDefaults.DEFAULT;
        this.kind = 0;
        this.dependency = obj;
        this.cached = defaultSupplier;
    }

    /**
     * The index argument is not stored; this constructor always selects kind 1.
     */
    public ProviderFactory3(Supplier obj, int index) {
        this.kind = 1;
        this.dependency = obj;
    }

    @Override // unnamed.Provider2
    public final Object get() {
        Object executorBoundTask;
        int i = this.kind;
        Supplier provider = this.dependency;
        switch (i) {
            // The default branch serves kind 0 and every other value except 1.
            default:
                final Config config = (Config) provider.get();
                final AsyncExecutor executor = com.google.android.gms.internal.ads.c1.a;
                GeneralHelper.requireNonNullProvides(executor);
                executorBoundTask = new ExecutorBoundTask(config, executor);
                break;
            case 1:
                final EventSource eventSource = (EventSource) provider.get();
                executorBoundTask = new ExecutorBoundTask(eventSource, com.google.android.gms.internal.ads.c1.f);
                // Collections.singleton gives an immutable set holding only this task.
                executorBoundTask = Collections.singleton(executorBoundTask);
                GeneralHelper.requireNonNullProvides(executorBoundTask);
                break;
        }
        return executorBoundTask;
    }
}
