/*
 * Builds a new asset-pack manager object on every get call from nine injected providers. Six
 * providers are resolved immediately, inside get. The executor, listener and main-thread providers
 * are not resolved here. LazyFactory.create wraps each of them, and the manager receives the
 * resulting LazyValue objects.
 */
package unnamed;

import android.content.Context;

public final class AssetPackManagerProvider implements Provider3 {
    public final Provider3 contextProvider;
    public final Provider3 assetPackDownloaderProvider;
    public final Provider3 assetPackLoaderProvider;
    public final Provider3 assetPackServiceProvider;
    public final Provider3 listenerProvider;
    public final Provider3 mainThreadProvider;
    public final Provider3 storageProvider;
    public final Provider3 executorProvider;
    public final Provider3 notifierProvider;

    /**
     * The context argument is typed ContextProvider and the field is final, so the cast back to
     * ContextProvider in get always succeeds.
     */
    public AssetPackManagerProvider(ContextProvider contextProvider, Provider3 loaderProvider, Provider3 serviceProvider, ExecutorProvider executorProvider, Provider3 downloaderProvider, Provider3 storageProvider, Provider3 listenerProvider, Provider3 mainThreadProvider, Provider3 notifierProvider) {
        this.contextProvider = contextProvider;
        this.assetPackLoaderProvider = loaderProvider;
        this.assetPackServiceProvider = serviceProvider;
        this.executorProvider = executorProvider;
        this.assetPackDownloaderProvider = downloaderProvider;
        this.storageProvider = storageProvider;
        this.listenerProvider = listenerProvider;
        this.mainThreadProvider = mainThreadProvider;
        this.notifierProvider = notifierProvider;
    }

    @Override
    public final Object get() {
        Context context = ((ContextProvider) contextProvider).getContext();
        Object loader = assetPackLoaderProvider.get();
        Object service = assetPackServiceProvider.get();
        LazyValue executor = LazyFactory.create(executorProvider);
        Object downloader = assetPackDownloaderProvider.get();
        Object mover = storageProvider.get();
        LazyValue listener = LazyFactory.create(listenerProvider);
        LazyValue uiExecutor = LazyFactory.create(mainThreadProvider);
        Object notifyModuleCallbacks = notifierProvider.get();
        // Each other provider must return exactly the type it is cast to here, or get throws
        // ClassCastException. Nothing is cached, so two get calls yield two separate objects.
        return new com.google.android.play.core.assetpacks.b(context, (com.google.android.play.core.assetpacks.j) loader,
                (com.google.android.play.core.assetpacks.h) service, executor, (AssetPackDownloader) downloader, (AssetPackMover) mover,
                listener, uiExecutor, (ModuleCallbackNotifier) notifyModuleCallbacks);
    }
}
