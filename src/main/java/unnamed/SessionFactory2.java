/*
 * Provider that builds a new SessionService on every get call from a store, response data, a
 * context and a task executor. The clock and context suppliers are cast to their concrete provider
 * types and read with provide, while the other two use get. The constructor must therefore receive
 * those types.
 */
package unnamed;

import android.content.Context;

public final class SessionFactory2 implements Provider2 {

    public final Supplier storeProvider;
    public final Supplier clockProvider;
    public final Supplier contextProvider;
    public final Supplier executorProvider;

    public SessionFactory2(Supplier storeSupplier, Supplier clockSupplier, ContextProvider contextSupplier, Supplier executorSupplier) {
        this.storeProvider = storeSupplier;
        this.clockProvider = clockSupplier;
        this.contextProvider = contextSupplier;
        this.executorProvider = executorSupplier;
    }

    @Override
    public final Object get() {
        CachedSupplier cachedSupplier = (CachedSupplier) this.storeProvider.get();
        ResponseData responseData = ((ClockProvider) this.clockProvider).provide();
        Context context = ((ContextProvider) this.contextProvider).provide();
        TaskExecutor taskExecutor = (TaskExecutor) this.executorProvider.get();
        return new SessionService(cachedSupplier, responseData, context, taskExecutor);
    }
}
