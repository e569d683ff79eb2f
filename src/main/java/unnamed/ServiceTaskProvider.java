/*
 * Signal collector that submits a new ServiceSignalTask tied to this provider on each get and
 * returns its future. Its priority is fixed at 19.
 */
package unnamed;

public final class ServiceTaskProvider implements SignalCollector {
    public final ExecutorService2 clientFactory;

    public ServiceTaskProvider(AsyncExecutor clientFactory) {
        this.clientFactory = clientFactory;
    }

    @Override
    public final AdFuture get() {
        ServiceSignalTask callable = new ServiceSignalTask(this, 1);
        return this.clientFactory.submit(callable);
    }

    @Override
    public final int getPriority() {
        return 19;
    }
}
