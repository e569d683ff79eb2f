/*
 * Factory that assembles a new AdViewComponent from ten suppliers each time get is called. Some
 * inputs come from calling get on a supplier. The configuration, view, fragment host, task loader
 * and session are read directly from each provider's module field, so the constructor's concrete
 * provider types are required and the casts fail otherwise. Those values, except the fragment
 * host, go through requireNonNullProvides before use. The scheduler is passed as a Lazy2 wrapper
 * from asDoubleCheck instead of as an instance.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.concurrent.Executor;

public final class ServiceFactory2 implements Provider2 {

    /**
     * The fields are typed as Supplier, but get casts several of them back to the concrete types
     * the constructor receives.
     */
    public final Supplier appProvider;
    public final Supplier contextProvider;
    public final Supplier configProvider;
    public final Supplier viewProvider;
    public final Supplier clientProvider;
    public final Supplier settingsProvider;
    public final Supplier sessionProvider;
    public final Supplier loggerProvider;
    public final Supplier schedulerProvider;
    public final Supplier executorProvider;

    public ServiceFactory2(CompositeProvider compositeProvider, Supplier contextSupplier, ConfigProvider configSupplier, Supplier viewSupplier, Supplier clientSupplier, ResultProvider resultProvider, SessionProvider sessionSupplier, Supplier loggerSupplier, DelegatingProvider delegatingProvider, Supplier executorSupplier) {
        this.appProvider = compositeProvider;
        this.contextProvider = contextSupplier;
        this.configProvider = configSupplier;
        this.viewProvider = viewSupplier;
        this.clientProvider = clientSupplier;
        this.settingsProvider = resultProvider;
        this.sessionProvider = sessionSupplier;
        this.loggerProvider = loggerSupplier;
        this.schedulerProvider = delegatingProvider;
        this.executorProvider = executorSupplier;
    }

    @Override
    public final AdViewComponent get() {
        AdState adState = ((CompositeProvider) this.appProvider).get();
        Context context = (Context) this.contextProvider.get();
        AdConfiguration configuration = ((ConfigProvider) this.configProvider).module.configuration;
        GeneralHelper.requireNonNullProvides(configuration);
        View view = ((ViewProvider) this.viewProvider).module.view;
        GeneralHelper.requireNonNullProvides(view);
        FragmentHost fragmentHost = ((ClientProvider) this.clientProvider).module.fragmentHost;
        TaskLoader taskLoader = ((ResultProvider) this.settingsProvider).module.taskLoader;
        GeneralHelper.requireNonNullProvides(taskLoader);
        SessionInfo sessionInfo = (SessionInfo) ((SessionProvider) this.sessionProvider).module.session;
        GeneralHelper.requireNonNullProvides(sessionInfo);
        EventLogger eventLogger = (EventLogger) this.loggerProvider.get();
        Lazy2 lazyScheduler = LazySingletonProvider.asDoubleCheck(this.schedulerProvider);
        Executor executor = (Executor) this.executorProvider.get();
        return new AdViewComponent(adState, context, configuration, view, fragmentHost, taskLoader, sessionInfo, eventLogger, lazyScheduler, executor);
    }
}
