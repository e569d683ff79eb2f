/*
 * Builds a new CachedSupplier on every get() call. It takes the context from the context module
 * and pairs it with the AsyncExecutor from c1.a in a ContextSource. That source is combined with a
 * freshly supplied AnalyticsLogger and the constant 10000L.
 */
package unnamed;

import android.content.Context;

public final class ServiceFactory implements Provider2 {
    public final InstanceProvider contextSupplier;
    public final InstanceProvider analyticsLoggerSupplier;

    public ServiceFactory(ContextModule contextSupplier, InstanceProvider analyticsLoggerSupplier) {
        this.contextSupplier = contextSupplier;
        this.analyticsLoggerSupplier = analyticsLoggerSupplier;
    }

    @Override
    public final Object get() {
        // The field is declared as InstanceProvider, but the constructor only accepts a
        // ContextModule, so this cast holds.
        ContextModule module = (ContextModule) this.contextSupplier;
        AsyncExecutor executor = com.google.android.gms.internal.ads.c1.a;
        GeneralHelper.requireNonNullProvides(executor);
        Context context = ((ContextProvider) module.contextProvider).getContext();
        ContextSource source = new ContextSource(context, executor);
        AnalyticsLogger logger = (AnalyticsLogger) this.analyticsLoggerSupplier.get();
        return new CachedSupplier(source, 10000L, logger);
    }
}
