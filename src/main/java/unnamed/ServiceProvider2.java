/*
 * Provider whose get() result depends on which constructor built it. Kind 0 produces an
 * AdInspectorHolder from the InspectorProvider's inspector. Kind 1 turns an AdEventSource into a
 * listener set bound to the static AsyncExecutor.
 */
package unnamed;

import android.content.Context;

import java.util.Set;

public final class ServiceProvider2 implements Provider2 {
	public final int kind;
	public final InstanceSource primary;
	public final InstanceSource secondary;
	public InstanceSource tertiary;

    public ServiceProvider2(InstanceSource inspectorSupplier) {
    	// The one-argument form fixes kind to 1 and stores AppUtils.TWO_LIMIT as secondary;
    	// tertiary stays null.
    	SingleLock lock = AppUtils.TWO_LIMIT;
    	kind = 1;
    	primary = inspectorSupplier;
    	secondary = lock;
	}

	@Override
    public final Object get() {
        switch (kind) {
            case 0: {
                Context context = (Context) primary.get();
                AdInspector inspector = ((InspectorProvider) secondary).getInspector();
                return new AdInspectorHolder(inspector);
            }
            // Any kind other than 0 lands here, and both the executor and the resulting set are
            // checked to be non-null.
            default: {
                AdEventSource source = (AdEventSource) primary.get();
                AsyncExecutor executor = com.google.android.gms.internal.ads.c1.a;
                GeneralHelper.requireNonNullProvides(executor);
                Set result2 = MiscHelpers.toListenerSet(source, executor);
                GeneralHelper.requireNonNullProvides(result2);
                return result2;
            }
        }
    }

    public ServiceProvider2(InstanceSource contextSupplier, InspectorProvider inspectorSupplier, InspectorOptions options) {
    	kind = 0;
    	primary = contextSupplier;
    	secondary = inspectorSupplier;
    	tertiary = options;
    }
}
