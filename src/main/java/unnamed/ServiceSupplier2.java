/*
 * Provider whose kind picks what get builds from up to two suppliers. Kind 0 pairs a ServiceConfig
 * with an Executor in an ExecutorBoundTask. Kinds 1 and 2 pair a signal source with the shared
 * c1.a value. Kind 3 builds a ResponseBinder, and any other kind builds a ContextTask.
 * Dependencies are read on each call, and each call returns a new object.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceSupplier2 implements Provider2 {
    public final int kind;
    public final Supplier firstDependency;
    public final Supplier secondDependency;

    /**
     * Arguments come in the order first supplier, second supplier, kind; kinds 1, 2 and the
     * default read only the first supplier.
     */
    public ServiceSupplier2(Supplier supplier, Supplier supplier2, int i) {
        this.kind = i;
        this.firstDependency = supplier;
        this.secondDependency = supplier2;
    }

    @Override // unnamed.Provider2
    public final Object get() {
        int kind = this.kind;
        Supplier secondDependency = this.secondDependency;
        Supplier firstDependency = this.firstDependency;
        switch (kind) {
            case 0:
                ServiceConfig serviceConfig = (ServiceConfig) firstDependency.get();
                return new ExecutorBoundTask(serviceConfig, (Executor) secondDependency.get());
            case 1:
                SignalSource signalSource = (SignalSource) firstDependency.get();
                // requireNonNullProvides is called on c1.a before it is handed to the task, as in
                // kind 2 and the default.
                GeneralHelper.requireNonNullProvides(com.google.android.gms.internal.ads.c1.a);
                return new ExecutorBoundTask(signalSource, com.google.android.gms.internal.ads.c1.a);
            case 2:
                SignalSource2 signalSource2 = (SignalSource2) firstDependency.get();
                GeneralHelper.requireNonNullProvides(com.google.android.gms.internal.ads.c1.a);
                return new ExecutorBoundTask(signalSource2, com.google.android.gms.internal.ads.c1.a);
            case 3:
                AnalyticsLogger analyticsLogger = (AnalyticsLogger) firstDependency.get();
                // Kind 3 casts the second supplier itself to ResponseHolder and calls
                // getResponseData instead of get, so it must be of that type.
                return new ResponseBinder(analyticsLogger, ((ResponseHolder) secondDependency).getResponseData());
            default:
                // The default casts the first supplier to ContextProvider and reads getContext,
                // rather than calling get on it.
                ContextProvider contextProvider = (ContextProvider) firstDependency;
                Context context = contextProvider.getContext();
                GeneralHelper.requireNonNullProvides(com.google.android.gms.internal.ads.c1.a);
                return new ContextTask(context, com.google.android.gms.internal.ads.c1.a);
        }
    }
}
