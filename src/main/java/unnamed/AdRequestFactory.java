/*
 * Builds a new AdRequest on each get() call by pulling every dependency from its injected
 * supplier, in the order the AdRequest constructor takes them. Most suppliers are read through
 * ValueSupplier.get(). Four are cast back to the concrete provider types the constructor demands,
 * so that their own accessors can be used. The consent supplier's set is wrapped in a fresh
 * ListenerSet, and one value is read from a static field rather than from a supplier.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbzu;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class AdRequestFactory implements Provider2 {
    public final ValueSupplier executorProvider;
    public final ValueSupplier contextProvider;
    public final ValueSupplier weakContextProvider;
    public final ValueSupplier adConfigProvider;
    public final ValueSupplier schedulerProvider;
    public final ValueSupplier databaseProvider;
    public final ValueSupplier settingsProvider;
    public final ValueSupplier consentProvider;
    public final ValueSupplier requestProvider;

    /**
     * The narrower parameter types here are what make the casts in get() hold, since the fields
     * are final and assigned only in this constructor.
     */
    public AdRequestFactory(ValueSupplier executorProvider, AppContextProvider contextProvider, WeakContextProvider weakContextProvider, ValueSupplier adConfigProvider,
                            ValueSupplier schedulerProvider, ValueSupplier databaseProvider, VersionInfoProvider settingsProvider, ListenerSetProvider consentProvider, ValueSupplier requestProvider) {
        this.executorProvider = executorProvider;
        this.contextProvider = contextProvider;
        this.weakContextProvider = weakContextProvider;
        this.adConfigProvider = adConfigProvider;
        this.schedulerProvider = schedulerProvider;
        this.databaseProvider = databaseProvider;
        this.settingsProvider = settingsProvider;
        this.consentProvider = consentProvider;
        this.requestProvider = requestProvider;
    }

    @Override
    public final Object get() {
        Executor executor = (Executor) this.executorProvider.get();
        Context context = ((AppContextProvider) this.contextProvider).getContext();
        // The reference comes from the provider's module field rather than from a get() call, and
        // it is passed to GeneralHelper.requireNonNullProvides before use, as is the static value
        // read below.
        WeakReference weakReference = (WeakReference) ((WeakContextProvider) this.weakContextProvider).module.contextReference;
        GeneralHelper.requireNonNullProvides(weakReference);
        AdSingleton shared = com.google.android.gms.internal.ads.c1.a;
        GeneralHelper.requireNonNullProvides(shared);
        AdConfigLoader adConfig = (AdConfigLoader) this.adConfigProvider.get();
        ScheduledExecutorService scheduledExecutorService =
                (ScheduledExecutorService) this.schedulerProvider.get();
        AdDatabase database = (AdDatabase) this.databaseProvider.get();
        zzbzu info = ((VersionInfoProvider) this.settingsProvider).getInfo();
        Set set = ((SetFactory) ((ListenerSetProvider) this.consentProvider).setFactory).get();
        ListenerSet listenerSet = new ListenerSet(set);
        RequestTracker requestTracker = (RequestTracker) this.requestProvider.get();
        return new AdRequest(executor, context, weakReference, shared, adConfig, scheduledExecutorService,
                database, info, listenerSet, requestTracker);
    }
}
