/*
 * Builds one of two objects, picked by id. Id 0 makes a ContextBundle from the context, settings,
 * dispatcher and scheduler suppliers, plus the module holder's state. Any other id makes a
 * DelayedExecutor from a time source, a scheduled executor and a shared static executor.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class SwitchingComponentSupplier implements SupplierFactory {
    public final int id;
    public final Supplier contextProvider;
    public final Supplier settingsProvider;
    public final Supplier dispatcherProvider;
    public final Supplier schedulerProvider;
    public final Supplier moduleProvider;

    public SwitchingComponentSupplier(final Supplier contextProvider, final Supplier settingsProvider, final Supplier dispatcherProvider, final Supplier schedulerProvider, final SupplierFactory moduleFactory, final int id) {
        this.id = id;
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.schedulerProvider = schedulerProvider;
        // Stored as a Supplier but cast to ModuleHolder when id is 0, so for that id it must be
        // one.
        this.moduleProvider = moduleFactory;
    }

    @Override
    public final Object get() {
        final int id = this.id;
        final Supplier schedulerProvider = this.schedulerProvider;
        final Supplier dispatcherProvider = this.dispatcherProvider;
        final Supplier contextProvider = this.contextProvider;
        // Only 0 is tested; ids such as 1 or 9 all build the DelayedExecutor.
        switch (id) {
            case 0: {
                return new ContextBundle((Context)contextProvider.get(), (SettingsStore)this.settingsProvider.get(), (Dispatcher)dispatcherProvider.get(), (BackgroundExecutor)schedulerProvider.get(), (ServiceState)((ModuleHolder)this.moduleProvider).module.state);
            }
            default: {
                // For ids other than 0, contextProvider must be a WrappedSupplier; its inner value
                // is only checked for null here.
                GeneralHelper.requireNonNullProvides(((WrappedSupplier) contextProvider).inner.get());
                // In this case the dispatcher and scheduler fields are read as a TimeSource and a
                // ScheduledExecutorService, so what the fields hold depends on id.
                final TimeSource timeSource = (TimeSource)dispatcherProvider.get();
                final ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService)schedulerProvider.get();
                // The executor comes from a static field rather than a supplier and must be
                // non-null.
                final TaskExecutor executor = com.google.android.gms.internal.ads.c1.a;
                GeneralHelper.requireNonNullProvides(executor);
                return new DelayedExecutor(timeSource, scheduledExecutorService, executor);
            }
        }
    }
}
