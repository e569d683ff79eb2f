/*
 * Provider that builds one of three components from three suppliers, chosen by type. Type 0 builds
 * a ContextVersionComponent, type 1 a ContextExecutorComponent from plain get() results, and any
 * other type a ContextSharedComponent with a static executor.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceFactory3 implements Provider2 {
    public final int type;
    public final Supplier sa;
    public final Supplier sb;
    public final Supplier sc;

    public ServiceFactory3(Supplier supplier, Supplier supplier2, Supplier supplier3, int i) {
        this.type = i;
        this.sa = supplier;
        this.sb = supplier2;
        this.sc = supplier3;
    }

    public final Object get() {
        switch (this.type) {
            case 0:
                // For type 0, sb must be a VersionParcelProvider and sc a ResponseDataProvider, or
                // the casts throw ClassCastException.
                return new ContextVersionComponent((Context) this.sa.get(), ((VersionParcelProvider) this.sb).provide(), ((ResponseDataProvider) this.sc).provide());
            case 1:
                return new ContextExecutorComponent((Context) this.sa.get(), (Executor) this.sb.get(), (SignalConfig) this.sc.get());
            default:
                // This case reads sa and sc, takes the executor from a static field, and checks
                // that it is non-null before building.
                Context context = ((ContextProvider) this.sa).provide();
                AdsTaskExecutor executor = com.google.android.gms.internal.ads.c1.a;
                GeneralHelper.requireNonNullProvides(executor);
                return new ContextSharedComponent(context, executor, ((ResponseDataProvider) this.sc).provide());
        }
    }
}
