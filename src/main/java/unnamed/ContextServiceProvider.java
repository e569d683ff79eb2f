/*
 * Builds a new ContextExecutor on each get() call from two inputs: the context supplied by the
 * ContextProvider and the static AsyncExecutor, which is checked to be non-null first.
 */
package unnamed;

import android.content.Context;

/** Provider that creates instances of {@link ContextExecutor}. */
public final class ContextServiceProvider implements Provider2 {

    @Override
    public final Object get() {
        AsyncExecutor executor = com.google.android.gms.internal.ads.c1.a;
        GeneralHelper.requireNonNullProvides(executor);
        Context baseContext = ((ContextProvider)contextProvider).getContext();
        return new ContextExecutor(baseContext, executor);
    }

    public final InstanceSource lock;
    public final InstanceSource contextProvider;

    public ContextServiceProvider(ContextProvider provider) {
        SingleLock sz = AppUtils.TWO_LIMIT;
        lock = sz;
        contextProvider = provider;
    }
}
