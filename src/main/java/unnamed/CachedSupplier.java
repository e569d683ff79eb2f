package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Wraps a collector and returns the same future until that entry expires, then asks the delegate
 * for a fresh one.
 */
public final class CachedSupplier implements SignalCollector {

    public final SignalCollector delegate;
    public final AtomicReference cache = new AtomicReference<>();
    public final long durationMillis;
    public final AnalyticsLogger clock;

    public CachedSupplier(SignalCollector delegate, long durationMillis, AnalyticsLogger tcfDataManager) {
        this.clock = tcfDataManager;
        this.delegate = delegate;
        this.durationMillis = durationMillis;
    }

    @Override
    public final int getPriority() {
        return 16;
    }

    /**
     * @return A {@link AdFuture} that can be used to compute the provider's value, or the
     * provider's cached result;
     */
    @Override
    public final AdFuture get() {
        TimedKeyEntry supplierStrongReference = (TimedKeyEntry) cache.get();
        // The cached entry is reused until its expiry time has passed.
        if (supplierStrongReference != null
                && supplierStrongReference.expiresAt >= supplierStrongReference.clock.now()) {
            return supplierStrongReference.future;
        }

        // On a miss or expiry the delegate is called again; two threads arriving together may both
        // call it, and the last set wins.
        var prov = delegate.get();
        var key =  new TimedKeyEntry(prov, durationMillis, clock);
        cache.set(key);
        return key.future;
    }


}
