/*
 * Builds a ScheduledExecutorWrapper on demand from injected suppliers. The base provider is
 * prepared first, then the scheduled executor and the dependency are fetched.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorServiceFactory implements Provider2 {
    public final Supplier baseProvider;
    public final Supplier executorProvider;
    public final Supplier sourceProvider;
    public final Supplier dependencyProvider;

    public ExecutorServiceFactory(BaseProvider baseProvider, Supplier executorProvider, SourceValueProvider sourceProvider, Supplier dependencyProvider) {
        this.baseProvider = baseProvider;
        this.executorProvider = executorProvider;
        this.sourceProvider = sourceProvider;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public final Object get() {
        ((BaseProvider) this.baseProvider).prepare();
        ScheduledExecutorService service = (ScheduledExecutorService) this.executorProvider.get();
        // Resolved for its side effects only; the value itself is not used.
        ServiceDependency dependency = (ServiceDependency) this.dependencyProvider.get();
        // A new wrapper is created on every call around the executor the supplier returned.
        return new ScheduledExecutorWrapper(service);
    }
}
