/*
 * Wires a small provider graph for an ad request. The context, ad size parcel and identifier
 * become InstanceProviders, and four factories are each wrapped by
 * LazySingletonProvider.wrapProvider and exposed as public fields; the order of construction
 * matters because later factories take earlier fields.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzq;

public final class AdServiceGraph {
    public final Provider requestProvider;
    public final Provider configProvider;
    public final Provider cacheProvider;
    public final Provider tagProvider;

    public AdServiceGraph(PayloadSource payloadSource, Context context, String identifier, zzq adSizeParcel) {
        InstanceProvider support = InstanceProvider.of(context);
        InstanceProvider auxSlot = InstanceProvider.of(adSizeParcel);
        InstanceProvider messageHandler = InstanceProvider.of(identifier);
        this.tagProvider = LazySingletonProvider.wrapProvider(new TagFactory(1, payloadSource.tagDependency));
        this.configProvider = LazySingletonProvider.wrapProvider(new ConfigFactory(2, payloadSource.configDependency));
        // Reads tagProvider and configProvider, so both must be assigned above; moved later, they
        // would be passed as null.
        this.cacheProvider = LazySingletonProvider.wrapProvider(new CacheFactory(support, payloadSource.cacheDependency, payloadSource.cacheParameter, this.tagProvider, this.configProvider));
        this.requestProvider = LazySingletonProvider.wrapProvider(new RequestFactory(support, auxSlot, messageHandler, this.cacheProvider, this.tagProvider, this.configProvider, payloadSource.requestDependency, payloadSource.requestParameter));
    }
}
