/*
 * Assembles a SignalRequestBuilder on demand from injected providers. Each get() call pulls the
 * executor, SDK version info, application info, package name, a list read from the shared
 * AdsConfig, package info, a lazily wrapped dependency, settings, a string, a DataValue and
 * ResponseData. It then passes all eleven values to the builder's constructor in that fixed order.
 * The providers are only stored by the constructor and are read in get(), so nothing is resolved
 * until a builder is requested.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.google.android.gms.internal.ads.zzbzu;

import java.util.ArrayList;

public final class AdRequestInfoSupplier implements Provider2 {
    public final InstanceProvider executorProvider;
    public final InstanceProvider versionInfoProvider;
    public final InstanceProvider applicationInfoProvider;
    public final InstanceProvider packageNameProvider;
    public final InstanceProvider defaultProvider;
    public final InstanceProvider packageInfoProvider;
    public final InstanceProvider lazyProvider;
    public final InstanceProvider settingsProvider;
    public final InstanceProvider stringProvider;
    public final InstanceProvider dataValueProvider;
    public final InstanceProvider responseDataProvider;

    /**
     * Only versionInfoProvider and settingsProvider are typed to their concrete modules here. The
     * rest are plain InstanceProviders that get() later casts to specific classes, so a provider
     * of the wrong class fails with ClassCastException only when get() runs, not at construction.
     */
    public AdRequestInfoSupplier(InstanceProvider executorProvider, VersionInfoModule versionInfoProvider, InstanceProvider applicationInfoProvider, InstanceProvider packageNameProvider, InstanceProvider packageInfoProvider, InstanceProvider lazyProvider, SettingsModule settingsProvider, InstanceProvider stringProvider, InstanceProvider dataValueProvider, InstanceProvider responseDataProvider) {
        FixedProvider fixedProvider = ProviderDefaults.DEFAULT;
        this.executorProvider = executorProvider;
        this.versionInfoProvider = versionInfoProvider;
        this.applicationInfoProvider = applicationInfoProvider;
        this.packageNameProvider = packageNameProvider;
        // defaultProvider is not taken from the caller; it is always the shared
        // ProviderDefaults.DEFAULT instance.
        this.defaultProvider = fixedProvider;
        this.packageInfoProvider = packageInfoProvider;
        this.lazyProvider = lazyProvider;
        this.settingsProvider = settingsProvider;
        this.stringProvider = stringProvider;
        this.dataValueProvider = dataValueProvider;
        this.responseDataProvider = responseDataProvider;
    }

    @Override
    public final SignalRequestBuilder get() {
        BackgroundExecutor executor = (BackgroundExecutor) this.executorProvider.get();
        zzbzu versionInfo = ((VersionInfoModule) this.versionInfoProvider).provideVersionInfo();
        ApplicationInfo applicationInfo = ((ApplicationInfoProvider) this.applicationInfoProvider).get();
        // The package name comes from the Context held by the PackageNameProvider's module, not
        // from applicationInfo. requireNonNull stops the build before a builder is created with a
        // null name.
        String packageName = ((ContextModule) ((PackageNameProvider) this.packageNameProvider).contextModule).getContext().getPackageName();
        ProviderChecks.requireNonNull(packageName);
        ListFlag deviceIdsFlag = ConfigKeys.deviceIdsFlag;
        ArrayList ids = AdsConfig.INSTANCE.listReader.read();
        PackageInfo packageInfo = (PackageInfo) this.packageInfoProvider.get();
        // This dependency is not resolved here; it is handed to the builder wrapped by
        // asDoubleCheck as a Lazy2.
        Lazy2 lazy = LazySingletonProvider.asDoubleCheck(this.lazyProvider);
        Settings2 settings2 = ((SettingsModule) this.settingsProvider).get();
        String str = (String) this.stringProvider.get();
        DataValue dataValue = ((ContextBoundProvider) this.dataValueProvider).get();
        ResponseData responseData = ((ResponseDataModule) this.responseDataProvider).provide();
        return new SignalRequestBuilder(executor, versionInfo, applicationInfo, packageName, ids, packageInfo, lazy, settings2, str, dataValue, responseData);
    }
}
