/*
 * Abstract API task that reports, for a given connection, the Play services Features it requires
 * and whether it is supported.
 */
package unnamed;

import com.google.android.gms.common.Feature;

public abstract class FeatureRequirement extends ApiTask {
    public FeatureRequirement(int type) {
        super(type);
    }

    public abstract Feature[] getRequiredFeatures(ApiConnection<?> connection);

    public abstract boolean isSupported(ApiConnection<?> connection);
}
