/*
 * Callable that decides whether an OMID version string is supplied. Only when the config flag is
 * on and the provider's ad formats include rewarded, interstitial, native or banner does it return
 * an OmidBundleConsumer carrying a version. Every other case gives the consumer null.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.Callable;

public final class SdkVersionCallable implements Callable {
    public final SetProvider setProvider;

    public SdkVersionCallable(SetProvider setProvider) {
        this.setProvider = setProvider;
    }

    @Override
    public final Object call() {
        SetProvider setProvider = this.setProvider;
        // getClass() makes a null setProvider fail here with NullPointerException.
        setProvider.getClass();
        BooleanFlag versionFlag = ConfigKeys.omidVersionFlag;
        AdsConfig config = AdsConfig.INSTANCE;
        boolean booleanValue = (Boolean) config.flagReader.get(versionFlag);
        String str = null;
        if (booleanValue) {
            Set set = setProvider.adFormats;
            // For the formats {"banner"} with the flag on, the version string is passed. For
            // {"app_open"}, the null fallback below is returned.
            if (set.contains("rewarded") || set.contains("interstitial") || set.contains("native") || set.contains("banner")) {
                ScriptLoader scriptLoader = AdsSdkState.instance.scriptLoader;
                String version = true == ((Boolean) config.flagReader.get(versionFlag)).booleanValue() ? "a.1.3.37-google_20220829" : str;
                return new OmidBundleConsumer(version);
            }
        }
        return new OmidBundleConsumer(null);
    }
}
