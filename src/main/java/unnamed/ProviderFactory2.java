/*
 * Provider2 that builds a new object on each get call, chosen by mode. Mode 0 gives a
 * ProviderWrapper around a Config, mode 1 a Result2 pairing a service config with settings, mode 2
 * a Builder over a request's extras, and other modes a ProviderWrapper around Data. The second
 * constructor fixes mode 3 and stores a Context2 as source.
 */
package unnamed;

import android.os.Bundle;

public final class ProviderFactory2 implements Provider2 {
    public final Provider provider;
    public final Object source;
    /**
     * Any value other than 0, 1 or 2 falls to the default branch.
     */
    public final int mode;

    public ProviderFactory2(Provider provider, Provider source, int mode) {
        this.mode = mode;
        this.provider = provider;
        this.source = source;
    }

    @Override
    public final Object get() {
        int mode = this.mode;
        Object source = this.source;
        Provider provider = this.provider;
        switch (mode) {
            case 0:
                Config config = (Config) provider.get();
                Executor2 executor = com.google.android.gms.internal.ads.c1.a;
                GeneralHelper.checkNotNull(executor);
                return new ProviderWrapper(config, executor);
            case 1:
                // These casts throw ClassCastException if the provider and source passed in do not
                // have the types mode 1 expects.
                ServiceConfig serviceConfig = ((ServiceConfigProvider) provider).get();
                Settings2 settings = ((SettingsProvider) source).get();
                return new Result2(serviceConfig, settings);
            case 2:
                Executor2 executor2 = com.google.android.gms.internal.ads.c1.a;
                GeneralHelper.checkNotNull(executor2);
                // Mode 2 reads only source; provider is not used.
                Bundle bundle = ((RequestProvider) source).request.extras;
                return new Builder(executor2, bundle);
            default:
                Data data = (Data) provider.get();
                return new ProviderWrapper(data, com.google.android.gms.internal.ads.c1.e);
        }
    }

    public ProviderFactory2(Context2 context, Provider provider) {
        this.mode = 3;
        this.source = context;
        this.provider = provider;
    }
}
