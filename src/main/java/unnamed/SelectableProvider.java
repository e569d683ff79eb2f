/*
 * One class serves three roles, each reading the three untyped fields differently, so a method
 * only works when the fields hold what its casts expect; otherwise it throws ClassCastException.
 * As an ad-load listener, first is an AdLoadHandler and second and third are strings passed on
 * with the loaded ad. For b(), first, second and third are parallel lists of names, secondary
 * values and primary values. For provide(), first supplies a Context and second and third are
 * providers, one of which is chosen by application meta-data.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import java.util.ArrayList;
import java.util.List;

public final class SelectableProvider implements AdLoadCallbacks.Listener, TaskProvider, InstanceProvider {
    public Object first;
    public final Object second;
    public Object third;

    public SelectableProvider(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onAdLoaded(NativeAdData nativeAdData) {
        ((AdLoadHandler) this.first).handleAdLoaded((String) this.second, (String) this.third, nativeAdData);
    }

    // Inserts the name so that the lists stay sorted by primary, then by secondary value.
    public final void b(String name, double primary, double secondary) {
        // A linear scan moves i past every entry that is smaller or equal on (primary, secondary),
        // so equal pairs keep insertion order. For example, with primaries [1,3] and secondaries
        // [5,2], b(x,3,1) passes index 0 and stops at 1 because 1 < 2, giving primaries [1,3,3].
        int i = 0;
        while (true) {
            List names = (List) this.first;
            int size = names.size();
            Object secondaryValues = this.second;
            if (i < size) {
                double doubleValue = ((Double) ((List) this.third).get(i)).doubleValue();
                double doubleValue2 = ((Double) ((List) secondaryValues).get(i)).doubleValue();
                if (primary >= doubleValue && (doubleValue != primary || secondary >= doubleValue2)) {
                    i++;
                } else {
                    names.add(i, name);
                    ((List) this.third).add(i, Double.valueOf(primary));
                    ((List) secondaryValues).add(i, Double.valueOf(secondary));
                    return;
                }
            } else {
                // This branch is reached when no entry is larger, including on empty lists, so the
                // entry is appended at the end.
                names.add(i, name);
                ((List) this.third).add(i, Double.valueOf(primary));
                ((List) secondaryValues).add(i, Double.valueOf(secondary));
                return;
            }
        }
    }

    @Override
    public final void accept(Object obj) {
        // Nothing to do with the result.
    }

    /**
     * Any value but 3 gives the three-list layout used by b(). A value of 3 sets first and second
     * to defaults and leaves third null.
     */
    public SelectableProvider(int i) {
        if (i != 3) {
            this.first = new ArrayList();
            this.second = new ArrayList();
            this.third = new ArrayList();
            return;
        }
        this.first = PrimaryDefault.VALUE;
        this.second = SecondaryDefault.VALUE;
    }

    @Override
    public final Object provide() {
        Context context = ((ContextSupplier) ((InstanceProvider) this.first)).getContext();
        LazyValue defaultValue = Lazies.of((InstanceProvider) this.second);
        LazyValue localTestingValue = Lazies.of((InstanceProvider) this.third);
        String localTestingDir = null;
        try {
            // 128 is PackageManager.GET_META_DATA; without it, metaData is not filled in.
            BaseBundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            if (metaData != null) {
                localTestingDir = metaData.getString("local_testing_dir");
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Without application metadata the default instance is used.
        }
        // Only the chosen provider's get() is called here: third's when local_testing_dir is
        // present, second's otherwise.
        ServiceCallbacks serviceCallbacks = localTestingDir == null ? (ServiceCallbacks) defaultValue.get() : (ServiceCallbacks) localTestingValue.get();
        Analytics.verify(serviceCallbacks);
        return serviceCallbacks;
    }
}
