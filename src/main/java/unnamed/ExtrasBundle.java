/*
 * Holder that passes an extras Bundle together with an ad unit id and two flags. The Bundle is
 * stored by reference and stays mutable.
 */
package unnamed;

import android.os.Bundle;

public final class ExtrasBundle {

    public final Bundle extras;
    public final String adUnitId;
    public final boolean isTest;
    public final boolean isRewarded;

    public ExtrasBundle(Bundle bundle, String adUnitId, boolean isTest, boolean isRewarded) {
        this.adUnitId = adUnitId;
        this.isTest = isTest;
        this.isRewarded = isRewarded;
        this.extras = bundle;
    }
}
