/*
 * After app settings are fetched successfully, registers a feature callback with FeatureManager
 * for each of six features, from AAM through cloud bridge.
 */
package unnamed

import com.facebook.internal.FeatureManager
import com.facebook.internal.FetchedAppSettingsManager

internal class FeatureRegistrationCallback : FetchedAppSettingsManager.a {

    /**
     * Empty body, so this outcome registers no features.
     */
    override fun a() {
    }

    override fun onSuccess() {
        FeatureManager.a(AamFeatureCallback(1), FeatureManager.Feature.AAM)
        FeatureManager.a(DataFilteringCallback(1), FeatureManager.Feature.RestrictiveDataFiltering)
        FeatureManager.a(PrivacyProtectionCallback(1), FeatureManager.Feature.PrivacyProtection)
        FeatureManager.a(IndexedCallback(0), FeatureManager.Feature.EventDeactivation)
        FeatureManager.a(IapLoggingCallback(), FeatureManager.Feature.IapLogging)
        FeatureManager.a(CloudBridgeCallback(0), FeatureManager.Feature.CloudBridge)
    }
}
