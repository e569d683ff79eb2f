/*
 * Provider that builds a new AdSignalCollector on every get from the static AsyncExecutor, a
 * module's container, the context from contextProvider and a SetProvider's set.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public final class ViewProvider implements Provider2 {
    public final ValueProvider containerProvider;
    public final ValueProvider contextProvider;
    public final ValueProvider setProvider;

    public ViewProvider(ValueProvider provider, ValueProvider provider2, ValueProvider provider3) {
        this.containerProvider = provider;
        this.contextProvider = provider2;
        this.setProvider = provider3;
    }

    @Override
    public final Object get() {
        AsyncExecutor asyncExecutor = com.google.android.gms.internal.ads.c1.a;
        GeneralHelper.requireNonNullProvides(asyncExecutor);
        // The casts require containerProvider to be a ModuleProvider and setProvider a
        // SetProvider; the container provider's own get is never called.
        return new AdSignalCollector(asyncExecutor, (ViewGroup) ((ModuleProvider) this.containerProvider).module.container, (Context) this.contextProvider.get(), ((SetProvider) this.setProvider).get());
    }
}
