/*
 * Builds a new AdRequestRunner on each get() call from a context, an executor and three supplied
 * dependencies. The constructor only stores the suppliers, and get() resolves all of them again on
 * every call. Each supplier is cast to its expected type there, so a supplier of another type
 * fails in get() with a ClassCastException.
 */
package unnamed;

import android.content.Context;

import java.util.Set;

public final class ContextBoundProvider implements Provider2
{
    public final Supplier config;
    public final Supplier contextProvider;
    public final Supplier setProvider;
    public final Supplier sourceProvider;
    public final Supplier auxProvider;

    public ContextBoundProvider(final ContextSource source, final Supplier setSupplier, final Supplier dataSource, final Supplier auxSource) {
        GeneralHelper generalHelper = AppUtils.TWO_LIMIT;
        this.contextProvider = source;
        config = generalHelper;
        this.setProvider = setSupplier;
        this.sourceProvider = dataSource;
        this.auxProvider = auxSource;
    }

    @Override
    public final AdRequestRunner get() {
        final Context context = ((ContextSource) this.contextProvider).getContext();
        final AsyncExecutor executor = com.google.android.gms.internal.ads.c1.a;
        // The executor passes through ProvisionChecks before any of the other suppliers are
        // resolved.
        ProvisionChecks.requireNonNullProvides(executor);
        final Set setCombined = ((SetSupplier) this.setProvider).get();
        final DataSource4 source = (DataSource4) this.sourceProvider.get();
        final AuxiliaryRegistry registry = (AuxiliaryRegistry) this.auxProvider.get();
        return new AdRequestRunner(context, executor, setCombined, source, registry);
    }
}
