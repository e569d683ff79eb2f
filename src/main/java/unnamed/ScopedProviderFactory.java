/*
 * Provider2 whose mode picks what get returns: the delegate's own value, a SetHolder around a
 * provided Set, a ProviderWrapper pairing RequestData with c1.f, or a LoggerWrapper around an
 * AnalyticsLogger. Each call asks the provider again, and only mode 0 returns that result
 * unwrapped.
 */
package unnamed;

import java.util.Set;

public final class ScopedProviderFactory implements Provider2 {
    public final Provider provider;
    public final int mode;

    public ScopedProviderFactory(Provider provider, int mode) {
        this.mode = mode;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        int mode = this.mode;
        Provider provider = this.provider;
        switch (mode) {
            case 0:
                return ((DelegateProvider) provider).get();
            case 1:
                Set set = ((SetProvider) provider).get();
                return new SetHolder(set);
            case 2:
                RequestData requestData = (RequestData) provider.get();
                return new ProviderWrapper(requestData, com.google.android.gms.internal.ads.c1.f);
            default:
                AnalyticsLogger logger = (AnalyticsLogger) provider.get();
                return new LoggerWrapper(logger);
        }
    }
}
