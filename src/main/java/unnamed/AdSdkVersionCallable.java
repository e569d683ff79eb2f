/*
 * Callable that copies two app settings from the process-wide AdsSdkState into a new SdkInfo.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class AdSdkVersionCallable implements Callable {
    public static final AdSdkVersionCallable instance = new AdSdkVersionCallable();

    @Override
    public final Object call() {
        AdsSdkState adsSdkState = AdsSdkState.instance;
        AppSettingsStore settings = adsSdkState.appSettings;
        String textValue;
        // Each field is read under the settings lock in its own synchronized block, so the two
        // values are not taken as one snapshot; a write between the blocks can pair values from
        // different updates.
        synchronized (settings.lock) {
            textValue = settings.textValue;
        }
        AppSettingsStore settings1 = adsSdkState.appSettings;
        boolean flagValue;
        synchronized (settings1.lock) {
            flagValue = settings1.flagValue;
        }
        return new SdkInfo(textValue, flagValue);
    }
}
