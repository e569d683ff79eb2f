/*
 * Provider that returns a new ConfiguredService on each get, built from the shared executor in
 * c1.a and the current value of the ServiceConfigFactory passed in.
 */
package unnamed;

public final class ProviderFactory6 implements Provider2 {

    public final Supplier oneTimeLimit;

    public final Supplier dependencyProvider;


    public ProviderFactory6(ServiceConfigFactory dependencyProvider) {
        Supplier limit = AppUtils.TWO_LIMIT;
        this.oneTimeLimit = limit;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public final Object get() {
        AsyncExecutor executor = com.google.android.gms.internal.ads.c1.a;
        GeneralHelper.requireNonNullProvides(executor);
        return new ConfiguredService(executor, ((ServiceConfigFactory) this.dependencyProvider).get());
    }
}
