/*
 * Client for the ads cache service built on GmsServiceClient. The two string overrides give the
 * service's binder descriptor and start action, and asInterface turns the bound IBinder into a
 * CacheService.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

public final class CacheServiceClient extends GmsServiceClient {
    public CacheServiceClient(Context context, Looper looper, ClientCallbacks.ConnectionCallbacks callbacks, ClientCallbacks.ConnectionFailedListener connectionFailedListener) {
        super(ServiceContexts.wrap(context), looper, 123, callbacks, connectionFailedListener);
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.ads.internal.cache.ICacheService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.ads.service.CACHE";
    }

    /**
     * Returns true only when the CACHE_FEATURE_CHECK_ENABLED flag is on and the available features
     * include CACHE_FEATURE. A disabled flag skips the scan, and a null feature array counts as
     * empty, so both give false.
     */
    public final boolean isCacheFeatureAvailable() {
        Feature featureArr[] = getAvailableFeatures();
        boolean booleanValue = (Boolean)ConfigManager.instance.flags.get(ConfigKeys.CACHE_FEATURE_CHECK_ENABLED);
        boolean containsCacheFeature = false;
        if (booleanValue) {
            Feature feature = FeatureConstants.CACHE_FEATURE;
            int count = (featureArr != null) ? featureArr.length : 0;
            for (int index = 0; index < count; index++) {
                containsCacheFeature = FeatureUtils.isSameFeature(featureArr[index], feature);
                if(containsCacheFeature) {
                    containsCacheFeature = index >= 0;
                    break;
                }
            }
        }
        return containsCacheFeature;
    }

    @Override
    public final IInterface asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // A binder in the same process returns its CacheService directly; otherwise the binder is
        // wrapped in a new CacheService proxy. A null binder yields null.
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.cache.ICacheService");
        return localInterface instanceof CacheService ? (CacheService)localInterface : new CacheService(iBinder);
    }

    @Override
    public final Feature[] getRequiredFeatures() {
        return FeatureConstants.REQUIRED_FEATURES;
    }
}
