/*
 * Provider2 that builds one of five objects chosen by type from its two providers. Types 0 and 1
 * pair the first provider's value with a fixed executor in an ExecutorBoundTask; type 2 builds
 * NamedParams from a String and a ParamsSource. Type 3 casts both providers to ContextProvider and
 * AdInfoProvider and calls them directly rather than through get. Any other type looks up package
 * info for the second provider's package name and returns null when that package is not found.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class MultiProvider implements Provider2 {
    public final int type;
    public final Provider firstProvider;
    public final Provider secondProvider;

    /**
     * @param firstProvider - first instance
     * @param secondProvider - second instance
     * @param type - provider type
     */
    public MultiProvider(final Provider firstProvider, final Provider secondProvider, final int type) {
        this.type = type;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * @return - provided data
     */
    @Override
    public Object get() {
        switch (type) {
            case 0: {
                SignalSource signalSource = (SignalSource) firstProvider.get();
                AdsExecutor executor = com.google.android.gms.internal.ads.c1.a;
                GeneralHelper.requireNonNullProvides(executor);
                return new ExecutorBoundTask(signalSource, executor);
            }
            case 1: {
                Config config = (Config) firstProvider.get();
                AdsExecutor executor = com.google.android.gms.internal.ads.c1.a;
                GeneralHelper.requireNonNullProvides(executor);
                return new ExecutorBoundTask(config, executor);
            }
            case 2:
                return new NamedParams((String) firstProvider.get(), (ParamsSource) secondProvider.get());
            case 3:
                return new ContextInfo(((ContextProvider) firstProvider).provideContext(), ((AdInfoProvider) secondProvider).provideInfo());
            default:
                try {
                    // The lookup is made with 0 and the package name; NameNotFoundException is
                    // swallowed and turned into a null result.
                    return PackageManagerHelper.of((Context) firstProvider.get()).getPackageInfo(0, ((AppInfoProvider) secondProvider).get().packageName);
                } catch (PackageManager.NameNotFoundException unused) {
                }
                return null;
        }
    }
}
