/*
 * Provider whose id picks what get builds; each call creates a new instance.
 */
package unnamed;

public final class ServiceProvider3 implements Provider2 {
    public final int id;
    public final Supplier first;
    public final Supplier second;

    public ServiceProvider3(Provider2 provider, Supplier supplier, int i) {
        this.id = i;
        this.first = provider;
        this.second = supplier;
    }

    @Override
    public final Object get() {
        // Case 0 needs first to be a WrappedProvider around a ContextProvider, and case 1 ignores
        // first. The default case casts second itself to ContextProvider rather than calling get
        // on it, so a mismatched supplier throws ClassCastException.
        switch (this.id) {
            case 0:
                return new CombinedSignalSource(ContextHandle.of(((ContextProvider) ((WrappedProvider) this.first).provider).getContext()), (SignalSource) this.second.get());
            case 1:
                ScheduledExecutor executor = com.google.android.gms.internal.ads.c1.a;
                GeneralHelper.requireNonNullProvides(executor);
                return new CachedTaskSupplier(executor, (TaskSource) this.second.get());
            default:
                ScheduledExecutor executor2 = com.google.android.gms.internal.ads.c1.a;
                GeneralHelper.requireNonNullProvides(executor2);
                return new PrefsSignalCollector(((ContextProvider) this.second).getContext(), executor2);
        }
    }
}
