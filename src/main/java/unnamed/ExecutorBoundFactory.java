/*
 * Provider that, on each get, takes a ServiceConfig and an Executor from its two suppliers and
 * wraps them in a new ExecutorBoundTask, so every call yields a fresh instance.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorBoundFactory implements Provider2 {
  public final Supplier configProvider;

  public final Supplier executorProvider;

  public ExecutorBoundFactory(Supplier supplier, Supplier supplier2) {
    this.configProvider = supplier;
    this.executorProvider = supplier2;
  }

  public final Object get() {
    // The casts throw ClassCastException if a supplier yields another type.
    ServiceConfig config = (ServiceConfig) this.configProvider.get();
    Executor executor = (Executor) this.executorProvider.get();
    return new ExecutorBoundTask(config, executor);
  }
}
